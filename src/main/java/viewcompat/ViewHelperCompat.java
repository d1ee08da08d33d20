/*
 * Adds no members and behaves exactly as ViewSupportBase, as a final class.
 */
package viewcompat;

import viewsupport.ViewSupportBase;

public final class ViewHelperCompat extends ViewSupportBase {
}
