/*
 * Builds the emoji list on each initData call by walking the code points from FIRST_EMOJI to
 * LAST_EMOJI inclusive, 80 in all. They are shown as 26 sp text cells in a 7-column grid. Cell
 * taps and the delete button both go to the EmojiClick listener. The listener is read at tap time,
 * so it can be set before or after the views exist, and while none is set, taps are ignored.
 */
package com.lee.module_base.view.emoji;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.R;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.databinding.LayoutEmojiFragmentBinding;
import com.lee.module_base.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the standard emoji (the Unicode emoticons block) with a delete key; taps are reported to
 * the EmojiClick set on it.
 */
public class EmojiFragment extends BaseFragment {

    public interface EmojiClick {
        void emojiClick(String emoji);

        void emojiDelete();
    }

    private static final int COLUMNS = 7;
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;

    /**
     * May stay null; every use checks it first.
     */
    private EmojiClick click;

    public static EmojiFragment newInstance() {
        return new EmojiFragment();
    }

    public void setClick(EmojiClick click) {
        this.click = click;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_emoji_fragment;
    }

    @Override
    protected void initData(View view) {
        LayoutEmojiFragmentBinding binding = LayoutEmojiFragmentBinding.bind(view);
        binding.rclView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        binding.rclView.setAdapter(new EmojiAdapter(emojis()));
        binding.ivEmojiDelete.setOnClickListener(v -> {
            if (click != null) click.emojiDelete();
        });
    }

    private static List<String> emojis() {
        List<String> list = new ArrayList<>();
        for (int cp = FIRST_EMOJI; cp <= LAST_EMOJI; cp++) {
            // These code points lie above U+FFFF, so each string holds a surrogate pair of two
            // chars.
            list.add(new String(Character.toChars(cp)));
        }
        return list;
    }

    private final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> items;

        EmojiAdapter(List<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            // Each cell fills its grid column and is 44 dp tall.
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(44)));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the cell
            // is reached through itemView.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String emoji = items.get(position);
            ((TextView) holder.itemView).setText(emoji);
            // A new listener on every bind captures this row's emoji, so a recycled cell reports
            // the emoji it now shows.
            holder.itemView.setOnClickListener(v -> {
                if (click != null) click.emojiClick(emoji);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
