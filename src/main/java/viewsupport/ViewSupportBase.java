package viewsupport;

// Base of the view helper compat class.
public class ViewSupportBase {
}
