package app.billing

// Helper object to store obfuscated key parts and the obfuscation key
object PublicKeyStore {

    // XOR key applied to the decoded key parts
    val xorKey = "f3q7o8l70ekgctx9Ü!%&/()=?+~nhgjz6ga510gvts24h0f59Ü!%&/()=?+~r16i2o2vne3p".toByteArray(
        Charsets.UTF_8
    )


    // Base64 encoded, XOR-obfuscated parts of the Play Store public key
    val encodedKeyParts = arrayOf(
        "K3o4dSZSLXlyAgAWCx8RfvrrEWdnfm1vfH5kPS85Xys3fy4jdlZ7JDclNnNbG1YjXEuI2EJ9Qm5/XHRNHzgkdkAMWApdNQ0vZDscYCl+JA==",
        "CGsBUBVRCWcDAQM2LTExCOz6W11iF11oZ0plRh1bLgIDcBcAT1NWEwAnQgtCXlUNfWGxt0J2YEEZXlJ8bkohBVgfZChYHzkidBcgWRBNNw==",
        "FHZGTj1wW1VmMBwsMR8rdJnlDkESYH5qam4cRiUZBB8ABgYiW2V4HT0HNAsBMmgIbUirqmwRfHVERHtxADdKZExCRVcdRiVSchsUAgREGw==",
        "VAsWXBVCGmZKLictSDoPUqKkEH9tV2l7b255OlYYPQsZBQ0LR3hKMhtCIUZkLX0xRH27721KH3V6fllUXgcqfAU7XzdmOQU1ZhkTRR1eOA==",
        "BwQyUyFfAFNgVj4dSAU8aa/ldm8NQH0Gb3pKVV8SUy9KfzcYXlZhUTodHHNiDEcvcWyLzxJKV0IdZkwUfS82AEFeczx7ASchciEncQ=="
    )

}
