package app.chapters

// The chapter repository is RecaptchaCallWrapper's (DsaSource?, StorageReference) role.
typealias ChaptersRepository = app.dsa.RecaptchaCallWrapper
