package gmswrap

import android.content.Context
import com.google.android.gms.common.wrappers.PackageManagerWrapper
import com.google.android.gms.common.wrappers.Wrappers

object PackageWrappers {
    fun packageManager(context: Context): PackageManagerWrapper? = Wrappers.packageManager(context)
}
