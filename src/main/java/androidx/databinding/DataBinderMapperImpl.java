/*
 * Maps each of the app's data-binding layout ids to its binding constructor and root tag, so that
 * DataBindingUtil can turn an inflated view into its binding. The static block fills three tables
 * through add, one entry per layout, and nothing changes them afterwards. getDataBinder looks up
 * the factory and the expected tag by layout id. getLayoutId reads the reverse table by tag.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.cyladex.instareport.R;
import com.cyladex.instareport.databinding.ActivityLoginBindingImpl;
import com.cyladex.instareport.databinding.ActivityOpenTicketBindingImpl;
import com.cyladex.instareport.databinding.ActivitySplashBindingImpl;
import com.cyladex.instareport.databinding.ItemDeletedBindingImpl;
import com.cyladex.instareport.databinding.ItemViewersBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The mapper DataBindingUtil creates in its static initializer. It knows the app's data-binding
 * layouts and makes the binding for a view inflated from one of them. The data binding compiler
 * would generate this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Makes the binding for a root view inflated from one layout.
   */
  private interface BindingFactory {
    /**
     * Every factory in FACTORIES is a binding class constructor that takes the component and the
     * root view already inflated from the layout.
     */
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /**
   * Layout id to the tag its root view carries, "layout/<name>_0".
   */
  private static final SparseArray<String> ROOT_TAGS = new SparseArray<>();

  /**
   * Layout id to the binding constructor for that layout; an id missing here is how getDataBinder
   * tells that a layout is not one of the app's.
   */
  private static final SparseArray<BindingFactory> FACTORIES = new SparseArray<>();

  /**
   * Root tag to layout id, the reverse of ROOT_TAGS.
   */
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    add(R.layout.activity_login, "activity_login", ActivityLoginBindingImpl::new);
    add(R.layout.activity_open_ticket, "activity_open_ticket", ActivityOpenTicketBindingImpl::new);
    add(R.layout.activity_splash, "activity_splash", ActivitySplashBindingImpl::new);
    add(R.layout.item_deleted, "item_deleted", ItemDeletedBindingImpl::new);
    add(R.layout.item_viewers, "item_viewers", ItemViewersBindingImpl::new);
  }

  /**
   * Every layout's tag is built the same way, so for activity_login all three tables get
   * "layout/activity_login_0". If one name were added under two ids, LAYOUT_IDS would keep only
   * the later id.
   */
  private static void add(int layoutId, String layoutName, BindingFactory factory) {
    String tag = "layout/" + layoutName + "_0";
    ROOT_TAGS.put(layoutId, tag);
    FACTORIES.put(layoutId, factory);
    LAYOUT_IDS.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    BindingFactory factory = FACTORIES.get(layoutId);
    if (factory == null) {
      // Not a data-binding layout of this app.
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // ROOT_TAGS.get cannot be null here, because add always writes FACTORIES and ROOT_TAGS
    // together. Example: a view inflated from item_viewers but passed with item_deleted's id
    // fails, reporting "layout/item_viewers_0" as the received tag.
    if (!ROOT_TAGS.get(layoutId).equals(tag)) {
      throw new IllegalArgumentException("The tag for layout " + ROOT_TAGS.get(layoutId)
          + " is invalid. Received: " + tag);
    }
    return factory.create(component, view);
  }

  /**
   * Layouts whose root is a merge tag bind several views; this app has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Returns the layout id for a root tag, or 0 for a tag that is not one of the app's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags fall back to 0, which is never a valid Android resource id.
    Integer layoutId = LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The layouts declare no variables, so there are no BR ids to name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
