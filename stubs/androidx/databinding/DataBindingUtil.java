// Stands in for the androidx.databinding runtime (no registry serves it): only what this project uses.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout and creates the binding that DataBinderMapperImpl names for it. */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new com.callador.android.gsdealer.DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * Inflates the layout; when attached to the parent, binds the view that was added to it,
     * otherwise the inflated view.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        int startChildren = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // Only the first view added to the parent is bound here. The library's DataBindingUtil
            // binds all of the added views through the View[] overload of getDataBinder when a
            // merge layout adds several root views.
            return bind(null, parent.getChildAt(startChildren), layoutId);
        }
        return bind(null, view, layoutId);
    }

    /** Sets the activity's content view and binds the view added to android.R.id.content. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, contentView.getChildAt(contentView.getChildCount() - 1), layoutId);
    }

    /** Asks the app's mapper, then the mappers it depends on. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
        if (binding == null) {
            for (DataBinderMapper mapper : sMapper.collectDependencies()) {
                binding = mapper.getDataBinder(bindingComponent, root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }
}
