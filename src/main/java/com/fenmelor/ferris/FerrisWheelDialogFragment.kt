/*
 * Shows a full-width, bottom-anchored dialog for a wheel betting game. The player picks a chip
 * amount, taps a wheel option to bet, then follows a countdown, a draw animation and a result
 * dialog. FerrisWheelViewModel sends all game state as LiveData events, and initObserver turns
 * each event into view changes. It builds one FerrisWheelItemView per option in flWheels and keeps
 * shared state: the option lists, the hot and draw highlight indices, and a flag that allows or
 * blocks bets. onViewCreated runs initView before initViewModel and initObserver, so adapters and
 * click listeners exist before any event arrives. One lazily created MediaPlayer plays short asset
 * sounds and is released in onDestroy.
 */
package com.fenmelor.ferris

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenmelor.databinding.DialogFerrisBinding
import com.fenmelor.ferris.adapter.FerrisBetAdapter
import com.fenmelor.ferris.adapter.FerrisPlayerAdapter
import com.fenmelor.ferris.adapter.FerrisWinRecordAdapter
import com.fenmelor.ferris.rank.FerrisRankDialogFragment
import com.fenmelor.ferris.record.FerrisBetRecordDialogFragment
import com.fenmelor.ferris.result.FerrisResultDialogFragment
import com.fenmelor.ferris.species.FerrisSpeciesDialogFragment
import com.fenmelor.ferris.view.FerrisWheelItemView
import com.fenmelor.home.activity.WebViewActivity
import com.fenmelor.room.R
import com.lee.module_base.api.bean.ferris.FerrisBetEvent
import com.lee.module_base.api.bean.ferris.FerrisOptions
import com.lee.module_base.api.bean.ferris.FerrisOptionsTypes
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.router.DidoRouter
import com.lee.module_base.utils.AppUtils
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ScreenUtil
import com.lee.module_base.utils.showAllowingStateLoss
import com.lee.module_base.view.dialog.TwoButtonDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import io.reactivex.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the click Consumer that RxViewUtils calls for every button registered in initView.
 */
class FerrisWheelDialogFragment : DialogFragment(), Consumer<View?> {
    private lateinit var binding: DialogFerrisBinding
    private lateinit var viewModel: FerrisWheelViewModel

    private val betAdapter = FerrisBetAdapter()
    private val playerAdapter = FerrisPlayerAdapter()
    private val winRecordAdapter = FerrisWinRecordAdapter()

    /**
     * Latest option list; its indices match the child indices in flWheels, so bet results, hot and
     * star-coin events look options up by the same index.
     */
    private var ferrisOptions: List<FerrisOptions>? = null
    /**
     * Only assigned lists of two or more entries; entry 0 drives the left button and entry 1 the
     * right one.
     */
    private var ferrisOptionTypes: List<FerrisOptionsTypes>? = null

    /**
     * Index of the item showing the hot badge, or -1 for none, so the old badge can be cleared
     * before a new one is set.
     */
    private var hotPreIndex = -1

    /**
     * Index of the item last unshaded during the draw countdown, so the next tick can shade it
     * again.
     */
    private var openPreIndex = -1

    /**
     * Cached logo animation; it is null whenever the static logo is shown.
     */
    private var animationDrawable: AnimationDrawable? = null

    /**
     * Gate checked by betCheck: status 1 sets it true, status 2 sets it false, and other statuses
     * leave it unchanged.
     */
    private var canBetStatus = true

    /**
     * Keeps repeated 70001 errors from stacking several recharge prompts.
     */
    private var rechargeDialogIsShow = false

    private var mediaPlayer: MediaPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature has to be requested before the window gets its content, which is why
        // this runs before the inflate.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ferris, container, false)
        // Lets binding expressions that observe LiveData update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Cleared so that a later initMediaPlayer call builds a new player instead of reusing a
        // released one.
        mediaPlayer = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            // Back presses and outside touches do not dismiss the dialog; in this class it closes
            // through ivClose.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.window?.also { w ->
                w.decorView.setPadding(0, 0, 0, 0)
                w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Full width and height, anchored to the bottom, half dim behind, with the
                // input-method slide animation.
                w.attributes.also { a ->
                    a.width = WindowManager.LayoutParams.MATCH_PARENT
                    a.height = WindowManager.LayoutParams.MATCH_PARENT
                    a.gravity = Gravity.BOTTOM
                    a.dimAmount = 0.5f
                    a.windowAnimations = android.R.style.Animation_InputMethod
                    // Assigning the attributes back is what applies the edited params to the
                    // window.
                    w.attributes = a
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
        initObserver()
    }

    /**
     * Dispatches by view id; child dialogs go on childFragmentManager so they are tied to this
     * dialog.
     */
    override fun accept(v: View?) {
        when (v?.id) {
            R.id.ivOdds -> {
                val dialog = FerrisRankDialogFragment()
                dialog.showAllowingStateLoss(childFragmentManager, "rank")
            }
            R.id.ivRecord -> {
                val dialog = FerrisBetRecordDialogFragment()
                dialog.showAllowingStateLoss(childFragmentManager, "record")
            }
            R.id.tvGoals -> {
                val url = UrlManager.getUrl("wheel_game_rules")
                WebViewActivity.start(context, url)
            }
            // Position 0 is the left type and 1 the right, the same order used when the
            // option-type images are loaded.
            R.id.ivLeftOption -> {
                showOptionTypeDialog(0)
            }
            R.id.ivRightOption -> {
                showOptionTypeDialog(1)
            }
            R.id.btRecharge -> {
                DidoRouter.getInstance().build("my_wallet").navigation(context)
            }
            R.id.ivClose -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Opens the species dialog for one option type, listing only the options of that type. It
     * returns without showing anything when no types are stored or no option matches.
     * ferrisOptionTypes only ever holds two or more entries, so positions 0 and 1 are in range.
     */
    private fun showOptionTypeDialog(position: Int) {
        ferrisOptionTypes?.takeIf { it.isNotEmpty() }?.run {
            this[position].also { types ->
                val options = ferrisOptions?.filter { it.optionType == types.optionType }
                LogUtils.d("摩天轮选项类型 ${types.optionTypeName}")
                if (options.isNullOrEmpty()) return@run
                // A blank name gives an empty title. Otherwise the JSON text is parsed into a map
                // and UserManager picks the string for the current language.
                val name = if (types.optionTypeName.isNullOrEmpty()) {
                    ""
                } else {
                    //这个字段也用于多语言
                    val gsonToBean = GsonUtil.GsonToBean(types.optionTypeName, Map::class.java)
                    UserManager.getInstance().getLanguageToString(gsonToBean as Map<String, String>)
                }
                val image = types.optionTypeImage ?: ""
                // The option list is copied into an ArrayList because getInstance takes that type.
                FerrisSpeciesDialogFragment.getInstance(image, name, ArrayList(options)).showAllowingStateLoss(childFragmentManager, "right")
            }
        }
    }

    private fun initView() {
        // Every registered view routes its clicks to accept.
        RxViewUtils.setOnClickListeners(binding.ivClose, this, 0)
        RxViewUtils.setOnClickListeners(binding.ivOdds, this, 0)
        RxViewUtils.setOnClickListeners(binding.ivRecord, this, 0)
        RxViewUtils.setOnClickListeners(binding.tvGoals, this, 0)
        RxViewUtils.setOnClickListeners(binding.ivLeftOption, this, 0)
        RxViewUtils.setOnClickListeners(binding.ivRightOption, this, 0)
        RxViewUtils.setOnClickListeners(binding.btRecharge, this, 0)

        @SuppressLint("SimpleDateFormat")
        val format = SimpleDateFormat("yyyy.MM.dd", Locale.US)
        val date = Date(System.currentTimeMillis())
        binding.tvDate.text = format.format(date).toString()
        binding.tvMoney.text = UserManager.getInstance().gold.toString()

        // Without an item animator, chip selection changes redraw in place with no change
        // animation.
        binding.rvChip.itemAnimator = null
        binding.rvChip.layoutManager = GridLayoutManager(context, 5)
        // Tapping a new chip selects it and plays the chip sound (source 2); tapping the chip
        // already selected does nothing.
        betAdapter.setOnItemClickListener { _, _, position ->
            if (betAdapter.selectPosition != position) {
                betAdapter.setSelect(position)
                playSound(2)
            }
        }
        binding.rvChip.adapter = betAdapter

        binding.rvPlayer.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvPlayer.adapter = playerAdapter

        binding.rvWinRecord.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvWinRecord.adapter = winRecordAdapter

        // RTL layouts get the mirrored goal artwork.
        if (AppUtils.isRTL()) {
            binding.ivGoal.setBackgroundResource(R.mipmap.ic_ferris_goal_ar)
        } else {
            binding.ivGoal.setBackgroundResource(R.mipmap.ic_ferris_goal)
        }
    }

    private fun initViewModel() {
        // The ViewModel is scoped to this fragment and registered as a lifecycle observer so it
        // receives this fragment's lifecycle callbacks.
        viewModel = ViewModelProvider(this).get(FerrisWheelViewModel::class.java)
        lifecycle.addObserver(viewModel)
    }

    private fun initObserver() {
        // A list with fewer than two types is ignored, and the previous list is kept.
        viewModel.ferrisOptionTypesEvent.observe(this) {
            if (it.size >= 2) {
                ferrisOptionTypes = it
                val leftType = it[0]
                val rightType = it[1]
                ImageUtil.displayStaticImage(context, binding.ivLeftOption, UrlManager.getRealHeadPath(leftType.optionTypeImage))
                ImageUtil.displayStaticImage(context, binding.ivRightOption, UrlManager.getRealHeadPath(rightType.optionTypeImage))
            }
        }
        // Rebuilds the wheel from scratch, so each child's index equals its option index. If the
        // fragment has no context, the wheel stays empty even though ferrisOptions is updated.
        viewModel.ferrisOptionsEvent.observe(this) {
            binding.flWheels.removeAllViews()
            ferrisOptions = it
            val context = context ?: return@observe
            for (index in it.indices) {
                val child = FerrisWheelItemView(context)
                child.setData(it[index], index)
                // The click calls betCheck with this option and its index.
                child.setClick { _ -> betCheck(child, it[index], index) }
                binding.flWheels.addView(child)
                // If several options are flagged hot, the last one becomes hotPreIndex.
                if (it[index].hotStatus) {
                    hotPreIndex = index
                }
            }
        }
        viewModel.ferrisRoundEvent.observe(this) {
            binding.tvRound.text = it
        }
        viewModel.ferrisPlayerEvent.observe(this) {
            playerAdapter.setNewData(it)
            rvScrollToFirst(binding.rvPlayer)
        }
        viewModel.ferrisBetPriceEvent.observe(this) {
            // Chip prices are loaded only once; later emissions are dropped, so the player's chip
            // selection survives.
            if (betAdapter.data.isNullOrEmpty()) {
                betAdapter.setNewData(it)
            }
        }
        viewModel.ferrisWinRecordEvent.observe(this) {
            winRecordAdapter.setNewData(it)
            rvScrollToFirst(binding.rvWinRecord)
        }
        viewModel.countDownEvent.observe(this) {
            // Status 1 is the betting countdown; any other status drives the draw countdown.
            when (it.status) {
                1 -> {
                    betCountDown(it)
                }
                else -> {
                    openCountDown(it)
                }
            }
        }
        viewModel.statusEvent.observe(this) {
            // The idle overlay is hidden first and shown again only by the else branch, for
            // statuses other than 1 and 2.
            binding.idleMask.visibility = View.GONE
            binding.idleIcon.visibility = View.GONE
            binding.idleTip.visibility = View.GONE
            when (it) {
                1 -> {
                    binding.tvCountdown.visibility = View.VISIBLE
                    binding.ivTime.visibility = View.GONE
                    binding.tvTip.text = ResourceHelper.getString(R.string.ferris_time_left)
                    controlAnim(true)
                    canBetStatus = true
                    // Puts back the static type images, replacing the shaking image that
                    // openCountDown may have loaded.
                    ferrisOptionTypes?.takeIf { it.size >= 2 }?.let { it ->
                        val leftType = it[0]
                        val rightType = it[1]
                        ImageUtil.displayStaticImage(context, binding.ivLeftOption, UrlManager.getRealHeadPath(leftType.optionTypeImage))
                        ImageUtil.displayStaticImage(context, binding.ivRightOption, UrlManager.getRealHeadPath(rightType.optionTypeImage))
                    }
                }
                2 -> {
                    binding.flCountdown.visibility = View.GONE
                    binding.ivTime.visibility = View.VISIBLE
                    binding.tvCountdown.visibility = View.INVISIBLE
                    binding.tvTip.setText(R.string.ferris_drawing)
                    showOpenShade()
                    controlAnim(false)
                    canBetStatus = false
                }
                else -> {
                    binding.idleMask.visibility = View.VISIBLE
                    binding.idleIcon.visibility = View.VISIBLE
                    binding.idleTip.visibility = View.VISIBLE
                }
            }
        }
        viewModel.resetEvent.observe(this) {
            resetOption()
        }
        // Plays the bet sound, stores the option's new total, updates its badge, and takes the
        // balance from the result's current value.
        viewModel.ferrisBetResultEvent.observe(this) {
            playSound(1)
            val ferrisOptions = ferrisOptions?.get(it.index)
            ferrisOptions?.also { t ->
                t.betMoneyAmount = it.betTotalMoney.toInt()
                val child = binding.flWheels.getChildView(it.index)
                child?.setBetCount(t.betMoneyAmount)
            }
            binding.tvMoney.text = it.current
            UserManager.getInstance().setGoldNum(it.current.toInt())
        }
        // Moves the hot badge. The id is compared as a string; when it matches nothing, the old
        // badge is still cleared and hotPreIndex becomes -1.
        viewModel.hotEvent.observe(this) {
            val hotId = it.hotOptionId
            val index = this.ferrisOptions?.indexOfFirst { it.optionId == hotId.toString() } ?: -1
            //取消上次热门标识
            if (hotPreIndex != -1) {
                binding.flWheels.getChildView(hotPreIndex)?.setHot(false)
            }
            //设置新热门标识
            if (index != -1) {
                binding.flWheels.getChildView(index)?.setHot(true)
            }
            hotPreIndex = index
        }
        viewModel.starCoinEvent.observe(this) {
            // Updates the star value on the option whose id matches; unknown ids are ignored.
            val index = this.ferrisOptions?.indexOfFirst { t -> t.optionId == it.optionId } ?: -1
            if (index != -1) {
                binding.flWheels.getChildView(index)?.setStarCoin(it.star)
            }
        }
        // Plays the lottery sound and searches the winning list for the current user off the main
        // thread. It then shows the result dialog, passing null when the user has no entry.
        // Afterwards the winning image is pushed to the front of the record strip.
        viewModel.lotteryEvent.observe(this) {
            playSound(3)
            lifecycleScope.launch {
                val first = withContext(Dispatchers.Default) {
                    it.winningList?.find { r ->
                        r.userId == UserManager.getInstance().userId
                    }
                }
                //开奖
                val winningOptionImage = it.winningOptionImage
                FerrisResultDialogFragment.getInstance(
                    it.roundNumber,
                    winningOptionImage,
                    first,
                    it.ranks
                ).showAllowingStateLoss(childFragmentManager, "result")
            }
            val winningImage = it.winningOptionImage ?: ""
            val data = winRecordAdapter.data
            if (data.isEmpty()) {
                winRecordAdapter.setNewData(mutableListOf(winningImage))
            } else {
                // The strip is capped at 20: with 20 entries, the last one is removed before the
                // new image goes in at 0, so the count stays at 20.
                if (data.size >= 20) {
                    winRecordAdapter.remove(data.size - 1)
                }
                winRecordAdapter.addData(0, winningImage)
                if (data.size >= 2) {
                    // Rebinds the entry that was just pushed from position 0 to position 1.
                    winRecordAdapter.notifyItemRangeChanged(1, 1)
                }
                // A shorter 200 ms delay is used than the 500 ms default.
                rvScrollToFirst(binding.rvWinRecord, 200)
            }
        }
        // Keeps the balance text in step with gold changes made anywhere that updates UserManager.
        UserManager.getInstance().goldNumLiveData.observe(this) {
            binding.tvMoney.text = it.toString()
        }
        // This observer uses viewLifecycleOwner, while the others use the fragment itself.
        viewModel.errorCodeLiveData.observe(viewLifecycleOwner) {
            when (it) {
                70001 -> {
                    // The flag is set after show and cleared on dismiss, so a second 70001 while
                    // the prompt is up shows nothing.
                    if (rechargeDialogIsShow.not()) {
                        context?.run {
                            TwoButtonDialog(this)
                                .setTitle(ResourceHelper.getString(R.string.balance_less))
                                .setSure(R.string.to_recharge){
                                    DidoRouter.getInstance().build("my_wallet").navigation(this)
                                }.setCancel(R.string.cancel, null).apply {
                                    setOnDismissListener {
                                        rechargeDialogIsShow = false
                                    }
                                    show()
                                    rechargeDialogIsShow = true
                                }
                        }

                    }
                }
            }
        }
    }

    /**
     * Bets the selected chip's count on the tapped option, only while betting is open. A missing
     * optionId is sent as an empty string, and nothing happens when no chips are loaded.
     */
    fun betCheck(view: View, options: FerrisOptions, position: Int) {
        if (canBetStatus.not()) return
        val betPrices = betAdapter.data
        if (betPrices.isNotEmpty()) {
            val betPrice = betPrices[betAdapter.selectPosition]
            viewModel.bet(options.optionId ?: "", betPrice.count, position)
        }
    }


    /**
     * Places flCountdown at the right edge of the option at the event's position, 70 dp below its
     * bottom, and shows, for example, "7s" for a countdown of 7. If there is no child at that
     * position, only the text changes.
     */
    private fun betCountDown(receiveData: FerrisBetEvent) {
        val childView = binding.flWheels.getChildAt(receiveData.position)
        if (childView != null) {
            val right = childView.right
            val bottom = childView.bottom
            binding.flCountdown.x = right.toFloat()
            binding.flCountdown.y = bottom + ScreenUtil.dp2px(70f).toFloat()
            if (binding.flCountdown.visibility == View.GONE) {
                binding.flCountdown.visibility = View.VISIBLE
            }
        }
        binding.tvCountdown.text = "${receiveData.countDown}s"
    }

    /**
     * Shades the previous item and unshades the current one, so the draw highlight walks across
     * the options. Countdown 1 to 5 picks a fixed frame; 0 or less falls back to four, and 6 or
     * more to five. An odd position, such as 1 ((1+1)%2 == 0), shakes the left type image; an even
     * position, such as 0, shakes the right one.
     */
    private fun openCountDown(receiveData: FerrisBetEvent) {
        if (openPreIndex != -1) {
            binding.flWheels.getChildView(openPreIndex)?.showOpenShade(true)
        }
        binding.flWheels.getChildView(receiveData.position)?.showOpenShade(false)
        openPreIndex = receiveData.position
        binding.ivTime.setBackgroundResource(
                when (receiveData.countDown) {
                    1 -> R.mipmap.bg_ferris_wheel_four
                    2 -> R.mipmap.bg_ferris_wheel_three
                    3 -> R.mipmap.bg_ferris_wheel_two
                    4 -> R.mipmap.bg_ferris_wheel_one
                    5 -> R.mipmap.bg_ferris_wheel_five
                    else -> if (receiveData.countDown <= 5) {
                        R.mipmap.bg_ferris_wheel_four
                    } else {
                        R.mipmap.bg_ferris_wheel_five
                    }
                })
        ferrisOptionTypes?.takeIf { it.size >= 2 }?.let {
            if ((receiveData.position + 1) % 2 == 0) {
                ImageUtil.loadShake(binding.ivLeftOption, UrlManager.getRealHeadPath(it[0].optionTypeImage))
                ImageUtil.displayStaticImage(context, binding.ivRightOption, UrlManager.getRealHeadPath(it[1].optionTypeImage))
            } else {
                ImageUtil.displayStaticImage(context, binding.ivLeftOption, UrlManager.getRealHeadPath(it[0].optionTypeImage))
                ImageUtil.loadShake(binding.ivRightOption, UrlManager.getRealHeadPath(it[1].optionTypeImage))
            }
        }
    }

    /**
     * true loads the animation list once and starts it. false stops it, drops the reference and
     * shows the static logo. If the background is not an AnimationDrawable, the safe cast gives
     * null and start is skipped.
     */
    private fun controlAnim(b: Boolean) {
        if (b) {
            if (animationDrawable == null) {
                binding.ivLogo.setBackgroundResource(R.drawable.anim_ferris_logo)
                animationDrawable = binding.ivLogo.background as? AnimationDrawable
            }
            animationDrawable?.start()
        } else {
            animationDrawable?.stop()
            animationDrawable = null
            binding.ivLogo.setBackgroundResource(R.mipmap.ic_ferris_logo)
        }
    }

    /**
     * Source 1 is the bet sound, 2 the chip sound, and any other value the lottery sound. While a
     * sound is still playing, a new request is dropped, not queued. The player is reset, fed the
     * asset's offset and length, and prepared asynchronously; the prepared listener then starts
     * playback.
     */
    private fun playSound(source: Int) {
        initMediaPlayer()
        if (mediaPlayer?.isPlaying == true) return
        var fd: AssetFileDescriptor? = null
        try {
            // Returns silently when the fragment is detached.
            val context = context ?: return
            fd = when (source) {
                1 -> {
                    context.assets.openFd("ferris_bet.mp3")
                }
                2 -> {
                    context.assets.openFd("ferris_chip.mp3")
                }
                else -> {
                    context.assets.openFd("ferris_ lottery.mp3")
                }
            }
            mediaPlayer?.run {
                reset()
                setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                // The descriptor is closed once the player has taken its data source.
                fd.close()
                prepareAsync()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Creates the player once. The prepared listener starts playback, which pairs with the
     * prepareAsync call in playSound.
     */
    private fun initMediaPlayer() {
        if (mediaPlayer != null) return
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            setOnPreparedListener { start() }
        }
    }

    /**
     * Runs on resetEvent and resets every wheel item for a new round.
     */
    private fun resetOption() {
        val childCount = binding.flWheels.childCount
        for (i in 0 until childCount) {
            binding.flWheels.getChildView(i)?.reset()
        }
    }

    /**
     * Waits, 500 ms by default, before scrolling to the first item, so newly set data is laid out
     * first. The coroutine runs in lifecycleScope and is cancelled when the fragment is destroyed.
     */
    private fun rvScrollToFirst(rv: RecyclerView, duration: Long = 500) {
        lifecycleScope.launch {
            delay(duration)
            rv.smoothScrollToPosition(0)
        }
    }

    /**
     * Shades every option when drawing starts; openCountDown then unshades one at a time.
     */
    private fun showOpenShade() {
        val childCount = binding.flWheels.childCount
        for (i in 0 until childCount) {
            binding.flWheels.getChildView(i)?.showOpenShade(true)
        }
    }
}
