/*
 * Runs a profile-editing screen that shows the signed-in user's nickname, sex, birthday, country,
 * signature, avatar and photo album, and lets each be changed. Each tap in accept or the photo
 * grid opens a dialog, an input screen or an image picker, which either sends a request through
 * the view model or returns a result in onActivityResult. View-model results come back through
 * LiveData observers. The observers write the new value into three places: userInfoBean, the bean
 * held by UserManager, and the matching view. The pending value must be stored in selectCountry,
 * selectDate or selectSex before updateUserInfo is called, and isPickAvatar must be set before the
 * picker opens, because the callbacks read these fields later.
 */
package com.fenmelor.user.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenmelor.R.id
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.databinding.ActivityEditProfileBinding
import com.fenmelor.room.R
import com.fenmelor.room.activity.SelectCountryActivity
import com.fenmelor.user.adapter.EditPhotoAdapter
import com.fenmelor.user.view.BottomDialog
import com.fenmelor.user.viewmodel.UserEditViewModel
import com.lee.module_base.api.bean.staticbean.CountryItemBean
import com.lee.module_base.api.bean.user.UserInfoBean
import com.lee.module_base.api.bean.user.UserProfileBean
import com.lee.module_base.base.activity.BaseVMActivity
import com.lee.module_base.base.custom.BaseToolBar
import com.lee.module_base.base.db.CountryItemDbHelper
import com.lee.module_base.base.manager.UserManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.DateTimeUtils
import com.lee.module_base.utils.ImageUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.ResourceHelper
import com.lee.module_base.utils.RxViewUtils
import com.lee.module_base.utils.ToastUtils
import com.lee.module_base.view.LoadingDialog
import com.lee.module_base.view.NiceImageView
import com.lee.module_base.view.dialog.TimePickerDialog
import java.io.File
import java.util.Calendar
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserEditActivity : BaseVMActivity<UserEditViewModel, ActivityEditProfileBinding>(), Consumer<View>, BaseQuickAdapter.OnItemClickListener {

    /**
     * Album items in grid order; once filled, the last entry is always an empty DataBean that
     * serves as the add-photo slot.
     */
    val photoAdapter: EditPhotoAdapter by lazy { EditPhotoAdapter(arrayListOf()) }
    /**
     * Latest profile from the view model; it stays null until userInfoLiveData delivers it, and
     * every edit path checks for null before writing to it.
     */
    var userInfoBean: UserInfoBean? = null
    var selectCountry: String? = null
    var selectDate: Long? = null
    var selectSex: Int? = null
    /**
     * Decides where a picked image goes: true uploads it as the avatar, false adds it to the
     * album.
     */
    var isPickAvatar: Boolean = true
    /**
     * Filled from the view model's upLevel stream; nothing else in this class reads it.
     */
    var userUpLevel:Int = 0
    companion object {
        const val CODE_NICK_NAME = 101
        const val CODE_CITY = 102
        const val CODE_INTRODUCE = 103
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile
    }

    override fun isShowAudioRoomView(): Boolean {
        return false
    }

    override fun registerEvent():Boolean {
        return true
    }

    override fun processLogic() {
        // A state of 1 shows the shared loading dialog; any other value hides it.
        mViewModel.loadState.observe(this) {
            // 1 means a request is in progress
            if (it == 1) {
                LoadingDialog.getInstance(this).show()
            } else {
                LoadingDialog.getInstance(this).dismiss()
            }
        }
        initView()
        mViewModel.getUserInfo()
        mViewModel.userInfoLiveData.observe(this) {
            it?.let { it1 -> setData(it1) }
        }
        mViewModel.updateLiveData.observe(this) {
            // The update key echoes the first argument given to updateUserInfo, so the value it
            // applies is the one saved in the matching select field just before that request.
            if (it == "user_update_user_country") {
                selectCountry?.let { it1 ->
                    userInfoBean?.userCountry = it1
                    UserManager.getInstance().userBean.userCountry = it1
                    findViewById<TextView>(id.tv_city).text = getCountryName(it1)
                }
            } else if (it == "user_update_birthday") {
                selectDate?.let { it1 ->
                    userInfoBean?.birthday = it1.toString()
                    findViewById<TextView>(id.tv_birthday).text = DateTimeUtils.millis2String(it1, DateTimeUtils.getYYYY_MM_DD())
                    UserManager.getInstance().userBean.birthday = it1
                }
            } else if (it == "user_update_sex") {
                selectSex?.let { it1 ->
                    userInfoBean?.sex = it1
                    // Sex value 1 displays as male and any other value as female, the same mapping
                    // setData uses.
                    findViewById<TextView>(id.tv_sex).text = ResourceHelper.getString(if (it1 == 1) R.string.male else R.string.female)
                    UserManager.getInstance().userBean.sex = it1
                }
            }

        }
        mViewModel.avatarLiveData.observe(this) {
            it?.let {
                userInfoBean?.headPicUrl = it.verifyPicUrl
                ImageUtil.displayStaticImage(
                    this,
                    findViewById<NiceImageView>(id.iv_avatar),
                    UrlManager.getRealHeadPath(it.verifyPicUrl)
                )
                UserManager.getInstance().userBean.headPicUrl = it.verifyPicUrl
            }
        }
        // The new photo is inserted at size - 1, just before the trailing add slot, so the slot
        // stays last. For example, with 3 photos plus the slot (size 4), the photo goes to index 3
        // and the slot moves to index 4.
        mViewModel.photoLiveData.observe(this){
            it?.let { it1 ->
                val dataBean = UserProfileBean.AlbumBean.DataBean()
                dataBean.id = it1.id
                dataBean.time = it1.time
                dataBean.uri = it1.verifyUrl
                photoAdapter.addData(photoAdapter.data.size - 1, dataBean)
                // Once the list holds 9 or more entries, position 8 is rebound so the adapter
                // redraws whatever sits there.
                if (photoAdapter.data.size > 8) {
                    photoAdapter.notifyItemChanged(8)
                }
            }
        }
        mViewModel.deletePhotoLiveData.observe(this) {
            it?.let { it1 ->
                for (i in 0 until photoAdapter.data.size) {
                    val dataBean = photoAdapter.data[i]
                    if (dataBean.id ==  it1) {
                        photoAdapter.remove(i)
                        break
                    }
                }
            }
        }
        mViewModel.errorCode.observe(this){
            // Error code 120057 gets its own message string; every other code shows the generic
            // request-failure toast.
            if (it==120057){
                ToastUtils.showShort(ResourceHelper.getString(R.string.sex_only_change_one))
            }else{
                ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail))
            }
        }

        mViewModel.photoListLiveData.observe(this){
            it?.let {
                setPhotos(it)
            }
        }
        mViewModel.upLevel.observe(this){
            userUpLevel = it
        }
    }

    fun initView() {
        // All six rows share this activity as their click consumer, and accept dispatches on the
        // view id.
        RxViewUtils.setOnClickListeners(findViewById<ImageView>(id.item_avatar), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<ImageView>(id.item_nick_name), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<ImageView>(id.item_birthday), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<ImageView>(id.item_sex), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<ImageView>(id.item_city), this, 0)
        RxViewUtils.setOnClickListeners(findViewById<ImageView>(id.item_introduce), this, 0)

        findViewById<BaseToolBar>(id.toolbar).setBackIcon(R.drawable.icon_title_bar_back)
        findViewById<BaseToolBar>(id.toolbar).setTitle(ResourceHelper.getString(R.string.edit_data))

        // The photo grid uses four columns.
        findViewById<RecyclerView>(id.rv_photos).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(id.rv_photos).adapter = photoAdapter

        // A missing extra makes the non-null cast throw, so both a missing extra and a wrong type
        // land in the catch. Either way the album is then loaded from the view model instead.
        val photo = try {
            intent.getSerializableExtra("photo") as UserProfileBean.AlbumBean
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (photo != null){
            setPhotos(photo)
        }else{
            mViewModel.getUserPhotos()
        }
    }



    /**
     * birthday must be a numeric millis string here, because toLong throws on anything else.
     */
    private fun setData(data: UserInfoBean) {
        userInfoBean = data

        findViewById<TextView>(id.tv_nick_name).text = data.nickName
        findViewById<TextView>(id.tv_sex).text = ResourceHelper.getString(if (data.sex == 1) R.string.male else R.string.female)
        findViewById<TextView>(id.tv_birthday).text = DateTimeUtils.millis2String(data.birthday.toLong(), DateTimeUtils.getYYYY_MM_DD())
        findViewById<TextView>(id.tv_introduce).text = data.signature
        findViewById<TextView>(id.tv_city).text = getCountryName(data.userCountry)

        // When verifyCode is 0 the avatar comes from headPicUrl; any other value shows
        // verifyPicUrl instead.
        ImageUtil.displayStaticImage(
            findViewById<NiceImageView>(id.iv_avatar),
            UrlManager.getRealHeadPath(if (data.verifyCode == 0) data.headPicUrl else data.verifyPicUrl)
        )
    }

    /**
     * The items are appended to the adapter's current list rather than replacing it, and then one
     * empty add slot is appended. If the album's data is null, nothing is added and no click
     * listener is set.
     */
    private fun setPhotos(data: UserProfileBean.AlbumBean) {
        data.data?.let {
            photoAdapter.data.addAll(it)
            // empty item at the end acts as the "add photo" slot
            photoAdapter.data.add(UserProfileBean.AlbumBean.DataBean())
            photoAdapter.notifyDataSetChanged()
            photoAdapter.onItemClickListener = this
        }
    }

    override fun accept(v: View?) {
        when (v?.id) {
            id.item_avatar -> setAvatar()
            id.item_nick_name -> toNickNamePage()
            id.item_birthday -> showBirthdayPop()
            id.item_sex -> showSexPop()
            id.item_city -> toCityPage()
            id.item_introduce -> toIntroducePage()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * 更新国家
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverSysNotice(item: CountryItemBean?) {
        item?.let {
            selectCountry = it.id.toString()
            mViewModel.updateUserInfo("user_update_user_country", "userCountry", it.id.toString())
        }
    }

    /**
     * Looks up the country by its numeric id in the local table and returns its name in the user's
     * current language. It returns an empty string if the code is not a number, the country is not
     * found, or there is no name for that language.
     */
    private fun getCountryName(countryCode: String): String {
        var countryName = ""

        try {
            val code = countryCode.toLong()
            val countryItemBean: CountryItemBean? = CountryItemDbHelper.loadById(code)

            countryItemBean?.let {
                countryName = it.name[UserManager.getInstance().getLanguage()] ?: ""
            } ?: return countryName
        } catch (e: Exception) {
        }

        return countryName
    }

    /**
     * 修改头像
     */
    private fun setAvatar() {
        isPickAvatar = true
        checkPhotoPermission()
    }

    /**
     * 修改昵称
     */
    private fun toNickNamePage() {
        // The input screen is opened with the current nickname, or an empty string before the
        // profile has loaded, and its result returns under CODE_NICK_NAME.
        val text = userInfoBean?.nickName?:""
        EditInputActivity.router(this, text, CODE_NICK_NAME)
    }

    /**
     * 选择年龄
     */
    private fun showBirthdayPop() {
        // Builds the picker's start date from the stored birthday millis; if the profile has not
        // loaded, time is null and the picker opens with its own default.
        val time = userInfoBean?.let {
            userInfoBean?.let {
                userInfoBean?.birthday?.toLong()
            }?.let {
                Calendar.getInstance().apply {
                    timeInMillis = it
                }
            }
        }
        TimePickerDialog.show(this, time) { _, _, timeMillis ->
            selectDate = timeMillis
            val dateString = DateTimeUtils.millis2String(timeMillis, DateTimeUtils.getYYYY_MM_DD())
            mViewModel.updateUserInfo("user_update_birthday", "birthday", dateString)
        }
    }

    /**
     * 选择性别
     */
    private fun showSexPop() {
        val dialog = BottomDialog(this)
        dialog.addItem(ResourceHelper.getString(R.string.male))
        dialog.addItem(ResourceHelper.getString(R.string.female))

        dialog.setOnClickCallback(object : BottomDialog.OnClickCallback {
            override fun onClickCallback(dialog: BottomDialog, which: Int) {
                // Row 0 maps to sex 1 and row 1 to sex 2; any other index falls back to 1.
                selectSex = when (which) {
                    0 -> 1
                    1 -> 2
                    else -> 1
                }
                mViewModel.updateUserInfo("user_update_sex", "sex", selectSex.toString())
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * 前往选择城市
     */
    private fun toCityPage() {
        SelectCountryActivity.jumpActivity(this, true)
    }

    /**
     * 前往编辑自我介绍
     */
    private fun toIntroducePage() {
        val text = userInfoBean?.signature?:""
        EditInputActivity.router(this, text, CODE_INTRODUCE)
    }

    /**
     * 选择图片
     */
    private fun checkPhotoPermission() {
        // Asks for camera and storage permissions and opens the camera/album choice only if they
        // are granted. The same builder is then handed on, so the picker runs on the object that
        // made the permission request.
        val builder = UCropEntity.Builder.create(this)
        builder.putPermission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
            .build().start(object : UCropEntity.OnPermission() {
                override fun permissionSuccess() {
                    showPickPhotoDialog(builder)
                }

                override fun permissionFailed(e: Throwable) {
                    ToastUtils.showShort(R.string.camera_permission_access)
                }
            })
    }

    /**
     * 弹出选择图片选弹窗
     */
    private fun showPickPhotoDialog(builderArg: UCropEntity.Builder?) {
        // Falls back to a fresh builder only when null is passed; the permission path always
        // passes its own builder.
        val builder = builderArg ?: UCropEntity.Builder.create(this)
        val dialog = BottomDialog(this)
        dialog.addItem(ResourceHelper.getString(R.string.camera))
        dialog.addItem(ResourceHelper.getString(R.string.photo))

        dialog.setOnClickCallback(object : BottomDialog.OnClickCallback {
            override fun onClickCallback(dialog: BottomDialog, which: Int) {
                // first item is the camera, second the album
                builder.fromType = if (which == 0) 19022 else 19011
                // Cropping is switched on for both the camera and the album source.
                builder.isNeedCrop = true
                val entity = builder.build()
                entity?.start(object : UCropEntity.OnUcropInteface {
                    override fun selectSuccess(file: File?) {
                        file?.let {
                            LogUtils.iTag("app_log", "fileLength: " + file.length())
                            LogUtils.iTag("app_log", "filePath: " + file.path)
                            // Only GIFs are size-checked, with a limit of 2 * 1024 * 1024 =
                            // 2,097,152 bytes. For example, a 3,000,000-byte GIF shows the limit
                            // toast and returns before any upload, while a PNG of any size goes
                            // through.
                            if (file.name.endsWith(".gif") || file.name.endsWith(".GIF")) {
                                //2M
                                if (file.length() > 2 * 1024 * 1024) {
                                    ToastUtils.showShort(ResourceHelper.getString(R.string.gif_limit_size, 2))
                                    return
                                }
                            }

                            // A single picker serves both targets, and isPickAvatar, set by
                            // setAvatar or onItemClick, decides which upload runs.
                            if (isPickAvatar) mViewModel.updateAvatar(it)
                            else mViewModel.uploadPhoto(it)
                        }

                    }

                    override fun selectFailed(e: Throwable?) {

                    }
                })
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * 照片列表点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Positions past the end of the list are ignored.
        if (photoAdapter.data.size <= position) return
        val dataBean = photoAdapter.data[position]
        // An entry without an id is the trailing add slot, so tapping it starts an album upload;
        // any other entry offers deletion instead.
        if (dataBean.id.isNullOrEmpty()) {
            isPickAvatar = false
            checkPhotoPermission()
        } else {
            val dialog = BottomDialog(this)
            dialog.addItem(ResourceHelper.getString(R.string.delete), Color.parseColor("#FF2929"))
            dialog.setOnClickCallback(object : BottomDialog.OnClickCallback {
                // The dialog has one row only, so any click deletes the tapped photo by id; the
                // grid updates when deletePhotoLiveData reports the id.
                override fun onClickCallback(dialog: BottomDialog, which: Int) {
                    mViewModel.deletePhoto(dataBean.id)
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    /**
     * 接收回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are applied only when the result is RESULT_OK and an Intent is present.
        if (resultCode == RESULT_OK) {
            data?:return
            when (requestCode) {
                CODE_NICK_NAME -> {
                    userInfoBean?.apply {
                        // If the extra is absent, toString on the null value stores the text
                        // "null".
                        nickName = data.getStringExtra("text").toString()
                    }
                    findViewById<TextView>(id.tv_nick_name).text = userInfoBean?.nickName
                    // The shared UserManager bean is updated too, so the change is kept beyond
                    // this screen.
                    UserManager.getInstance().userBean.nickName=userInfoBean?.nickName
                }
                CODE_CITY -> {
                    userInfoBean?.apply {
                        city = data.getStringExtra("city").toString()

                    }
                    findViewById<TextView>(id.tv_city).text = userInfoBean?.city
                    UserManager.getInstance().userBean.city=userInfoBean?.city
                }
                CODE_INTRODUCE -> {
                    userInfoBean?.apply {
                        signature = data.getStringExtra("text").toString()
                    }
                    findViewById<TextView>(id.tv_introduce).text = userInfoBean?.signature
                    UserManager.getInstance().userBean.signature=userInfoBean?.signature

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the screen closes, the edited UserManager bean is republished so that observers of
        // userLiveData receive all the changes made here.
        UserManager.getInstance().userLiveData.postValue(UserManager.getInstance().userBean)
    }
}
