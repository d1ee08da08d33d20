package fidodata

typealias RequestOptions = com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
