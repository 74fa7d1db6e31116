// Stand-in for Tencent VAP (not served): inter.OnResourceClickListener, a tap on a fusion slot.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.mix.Resource;

public interface OnResourceClickListener {
    void onClick(Resource resource);
}
