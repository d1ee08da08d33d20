package repository

// Marker for a local source of chapters/FAQs handed to RecaptchaCallWrapper (ChapterDao, FaqDao).
interface DsaSource
