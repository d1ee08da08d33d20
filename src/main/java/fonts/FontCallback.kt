/*
 * Receives a typeface once its font has finished loading.
 */
package fonts

import android.graphics.Typeface

interface FontCallback {
    fun onFontLoaded(typeface: Typeface)
}
