// Stand-in for SudMGPWrapper, the Sud mini-game SDK's app-side helper layer (tech.sud.mgp, not in the tree
// and not served). It turns the game's JSON state messages into typed calls and back.
package tech.sud.mgp.SudMGPWrapper.model;

/** The answer to the game's view-info request: the view size and the rect the game may draw in (px). */
public class GameViewInfoModel {
    public int ret_code;
    public String ret_msg;
    public GameViewSizeModel view_size = new GameViewSizeModel();
    public GameViewRectModel view_game_rect = new GameViewRectModel();

    public static class GameViewSizeModel {
        public int width;
        public int height;
    }

    public static class GameViewRectModel {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
