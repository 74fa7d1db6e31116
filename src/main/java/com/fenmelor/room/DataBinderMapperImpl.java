/*
 * Maps the room module's six data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds the matching BindingImpl. getLayoutId goes the other way, from a tag to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup. collectDependencies lists the library mappers whose layouts this one does not
 * handle. The two lookup tables and the switch must list the same layouts.
 */
package com.fenmelor.room;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.databinding.RoomItemMicMenuBindingImpl;
import com.fenmelor.room.databinding.RoomItemOwnerMenuBindingImpl;
import com.fenmelor.room.databinding.RoomItemPlayListBindingImpl;
import com.fenmelor.room.databinding.RoomItemPlayListInfoBindingImpl;
import com.fenmelor.room.databinding.RoomItemPlayListLocalBindingImpl;
import com.fenmelor.room.databinding.RoomItemRoomInfoTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the room module's data-binding layouts (the room_item_* rows of the mic and owner
 * menus, the playlists and the room-info tags). Same contract as the app module's mapper: a layout
 * it does not know gives null, a known layout whose root tag is missing or different throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a room layout".
   */
  private static final int LAYOUT_ROOMITEMMICMENU = 1;

  private static final int LAYOUT_ROOMITEMOWNERMENU = 2;

  private static final int LAYOUT_ROOMITEMPLAYLIST = 3;

  private static final int LAYOUT_ROOMITEMPLAYLISTINFO = 4;

  private static final int LAYOUT_ROOMITEMPLAYLISTLOCAL = 5;

  private static final int LAYOUT_ROOMITEMROOMINFOTAG = 6;

  /**
   * Capacity 6, one entry per layout of this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_mic_menu, LAYOUT_ROOMITEMMICMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_owner_menu, LAYOUT_ROOMITEMOWNERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_play_list, LAYOUT_ROOMITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_play_list_info, LAYOUT_ROOMITEMPLAYLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_play_list_local, LAYOUT_ROOMITEMPLAYLISTLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_room_info_tag, LAYOUT_ROOMITEMROOMINFOTAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.room_item_play_list gives 3; any other module's layout gives 0 and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root of a processed data-binding layout carries a tag naming its layout, such as
      // "layout/room_item_mic_menu_0".
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ROOMITEMMICMENU: {
          // The tag must match exactly. A view from another layout throws instead of being wrapped
          // in the wrong binding class.
          if ("layout/room_item_mic_menu_0".equals(tag)) {
            return new RoomItemMicMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item_mic_menu is invalid. Received: " + tag);
        }
        case LAYOUT_ROOMITEMOWNERMENU: {
          if ("layout/room_item_owner_menu_0".equals(tag)) {
            return new RoomItemOwnerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item_owner_menu is invalid. Received: " + tag);
        }
        case LAYOUT_ROOMITEMPLAYLIST: {
          if ("layout/room_item_play_list_0".equals(tag)) {
            return new RoomItemPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item_play_list is invalid. Received: " + tag);
        }
        case LAYOUT_ROOMITEMPLAYLISTINFO: {
          if ("layout/room_item_play_list_info_0".equals(tag)) {
            return new RoomItemPlayListInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item_play_list_info is invalid. Received: " + tag);
        }
        case LAYOUT_ROOMITEMPLAYLISTLOCAL: {
          if ("layout/room_item_play_list_local_0".equals(tag)) {
            return new RoomItemPlayListLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item_play_list_local is invalid. Received: " + tag);
        }
        case LAYOUT_ROOMITEMROOMINFOTAG: {
          if ("layout/room_item_room_info_tag_0".equals(tag)) {
            return new RoomItemRoomInfoTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item_room_info_tag is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a <merge> root, so a multi-root inflation is never one of ours.
    if (views == null || views.length == 0) {
      // An empty or null view array has no root to check.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known id only a missing tag is reported. A tagged view still gets null, because none
    // of these layouts is built from several roots.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the "no layout" value, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/room_item_play_list_0" gives R.layout.room_item_play_list. An unknown
    // tag gives 0 rather than null, so unboxing cannot fail.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.lee.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * The room layouts declare no variables, so only the shared id 0 is named.
   */
  private static class InnerBrLookup {
    /**
     * Holds only id 0; other ids are absent.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag. A new layout must be added here, to
   * that table and to the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/room_item_mic_menu_0", R.layout.room_item_mic_menu);
      sKeys.put("layout/room_item_owner_menu_0", R.layout.room_item_owner_menu);
      sKeys.put("layout/room_item_play_list_0", R.layout.room_item_play_list);
      sKeys.put("layout/room_item_play_list_info_0", R.layout.room_item_play_list_info);
      sKeys.put("layout/room_item_play_list_local_0", R.layout.room_item_play_list_local);
      sKeys.put("layout/room_item_room_info_tag_0", R.layout.room_item_room_info_tag);
    }
  }
}
