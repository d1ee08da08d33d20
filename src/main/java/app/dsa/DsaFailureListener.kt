/*
 * Logs Firebase task outcomes: a failure listener tagged with the holder's tenant and its kind,
 * and a success listener that logs the download URL.
 */
package app.dsa

import android.util.Log
import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

// Kind 0: the dsa_v4 listing failed; kind 1: one chapter's download failed.
class DsaFailureListener(val holder: RecaptchaCallWrapper, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // tenant is cast to String?, so a tenant that is not a string throws here instead of
        // logging.
        Log.e(holder.tenant as String?, "Ck->fetchDsaChaptersFromFirebase failed ($kind): ${e.message}")
    }
}

class DownloadUrlListener : OnSuccessListener<Uri> {
    override fun onSuccess(uri: Uri) {
        Log.d("DownloadUrlListener", "Ck->> download url: $uri")
    }
}

typealias ChannelFlowBlock = DsaFetchCoroutine
