// Stand-in for SudMGPWrapper, the Sud mini-game SDK's app-side helper layer (tech.sud.mgp, not in the tree
// and not served). It turns the game's JSON state messages into typed calls and back.
package tech.sud.mgp.SudMGPWrapper.model;

/** The answer to the game's config request: game mode, sound and which built-in UI parts to hide. */
public class GameConfigModel {
    public int gameMode = 1;
    public int gameCPU = 0;
    public int gameSoundControl = 0;
    public int gameSoundVolume = 100;
    public GameUi ui = new GameUi();

    public static class GameUi {
        public ModelHide lobby_players = new ModelHide();
        public ModelHide ping = new ModelHide();
        public ModelHide version = new ModelHide();
        public ModelHide level = new ModelHide();
        public ModelHide join_btn = new ModelHide();
        public ModelHide cancel_join_btn = new ModelHide();
        public ModelHide ready_btn = new ModelHide();
        public ModelHide cancel_ready_btn = new ModelHide();
        public ModelHide start_btn = new ModelHide();
        public ModelHide share_btn = new ModelHide();
        public ModelHide game_help_btn = new ModelHide();
        public ModelHide game_settle_close_btn = new ModelHide();
        public ModelHide game_settle_again_btn = new ModelHide();
        public ModelHide game_setting_select_pnl = new ModelHide();
    }

    public static class ModelHide {
        public boolean hide;
    }
}
