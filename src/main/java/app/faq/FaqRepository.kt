package app.faq

// The FAQ repository is RecaptchaCallWrapper's (DsaSource?, StorageReference) role.
typealias FaqRepository = app.dsa.RecaptchaCallWrapper
