/*
 * Handles a click by finding one product by id and starting its purchase through the activity's
 * view model, with kind choosing the product. Kind 0 searches the purchases list, and other kinds
 * search the products list.
 */
package app.billing.ui

import android.view.View
import android.widget.Toast
import com.seldedex.iap.ui.BillingActivity

internal class ProductClickListener internal constructor(
    @JvmField val activity: BillingActivity,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Only this branch tells the user about a missing product, with a toast. The other
            // branches do nothing when the id is not found.
            0 -> {
                val productDetails =
                    activity.viewModel().purchases.value.find { it.productId == "dsm_full_stack_access" }
                if (productDetails != null) {
                    activity.viewModel()
                        .initiatePurchase(activity, productDetails)
                } else {
                    Toast.makeText(
                        activity,
                        "Pro Version item not available",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            1 -> {
                val productDetails2 =
                    activity.viewModel().products.value.find { it.productId == "dsm_buy_me_coffee" }
                if (productDetails2 != null) {
                    activity.viewModel()
                        .initiatePurchase(activity, productDetails2)
                }
            }
            else -> {
                // Any kind other than 0 or 1, such as 2 or -1, ends up here.
                val productDetails3 =
                    activity.viewModel().products.value.find { it.productId == "dsm_buy_me_coffee_large" }
                if (productDetails3 != null) {
                    activity.viewModel()
                        .initiatePurchase(activity, productDetails3)
                }
            }
        }
    }
}
