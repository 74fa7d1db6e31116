// Stand-in for the barrage view library (com.orient.tea.barragephoto, JitPack, not served):
// DataSource, one barrage item; its type picks the item layout.
package com.orient.tea.barragephoto.model;

public interface DataSource {
    int getType();
}
