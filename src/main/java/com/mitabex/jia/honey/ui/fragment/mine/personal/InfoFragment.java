/*
 * Shows a user's profile details, either the viewer's own or another user's. The user id arrives
 * in the arguments bundle and is read back in initView. obtainData then asks a UserModelImpl for
 * the details, with this fragment as the callback. When getUserInfo receives a bean, it caches it,
 * saves the name and avatar to RongUserSp, hands the bean to a hosting PersonalActivity, and fills
 * the bound layout: basic facts, income, place, photos, private video, verification badge, tag
 * lists and hobby groups. isMySelf decides how private photos and video are offered and how the
 * label heading is worded.
 */
package com.mitabex.jia.honey.ui.fragment.mine.personal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.fragment.BaseFragment;
import com.mitabex.jia.honey.commot.bean.HobbyLabelBean;
import com.mitabex.jia.honey.commot.bean.LabelBean;
import com.mitabex.jia.honey.commot.bean.UserDetailsBean;
import com.mitabex.jia.honey.commot.dp.RongUserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.FragmentPersonalInfoBinding;
import com.mitabex.jia.honey.databinding.ItemDynamicTagBinding;
import com.mitabex.jia.honey.databinding.ItemHobby2Binding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.GetUserInfoCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicLabelActivity;
import com.mitabex.jia.honey.ui.activity.mine.UserLabelActivity;
import com.mitabex.jia.honey.ui.activity.mine.VideoAuthActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.PhotoListView;
import com.mitabex.jia.honey.widget.flowlayout.FlowLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfoFragment extends BaseFragment<FragmentPersonalInfoBinding> implements GetUserInfoCallBack {
    /**
     * Profile owner's id from the "userId" argument; also passed to the PowerHelp look actions and
     * the label screens.
     */
    private String userId;
    /**
     * True when userId equals Const.USER_USERID; set once in initView and used throughout
     * getUserInfo to pick owner or visitor behaviour.
     */
    private boolean isMySelf;
    private UserModel userModel;
    /**
     * Latest bean from getUserInfo; the private video click handler reads it at click time and
     * returns early while it is still null.
     */
    private UserDetailsBean userDetailsBean;

    /**
     * Puts userId in the arguments bundle under "userId", the key initView reads, so the id
     * survives the fragment being re-created by the system.
     */
    public static InfoFragment getInstance(String userId) {
        InfoFragment fragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentPersonalInfoBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentPersonalInfoBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Without arguments, as when the fragment is built without getInstance, userId stays null.
        if (getArguments() != null) {
            final Bundle arguments = getArguments();
            userId = arguments.getString("userId");
        }
        // obtainData calls this model, so it must be created here before data is requested.
        userModel = new UserModelImpl();
        isMySelf = Const.USER_USERID.equals(userId);
    }

    @Override
    protected void initEvent() {
    }


    @Override
    protected void obtainData() {
        // The result comes back through getUserInfo or getUserInfoFail on this fragment.
        userModel.getUserInfo(userId, this);
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    }

    /**
     * Permission requests are chained: camera leads to external (storage), then recordAudio
     * (audio). Only after the last one succeeds does video verification start.
     */
    @Override
    protected void authorizationSuccess(final int requestCode) {
        if (camera == requestCode) {
            requestPermissions(external, externals);
        } else if (external == requestCode) {
            requestPermissions(recordAudio, recordAudios);
        } else if (recordAudio == requestCode) {
            VideoAuthActivity.startThis(getContext());
        }
    }

    @Override
    public void getUserInfo(UserDetailsBean userDetailsBean) {
        // The reply can land after the screen is finishing; returning here avoids touching its
        // views, and a null bean leaves earlier content as it was.
        if (isFinishing() || null == userDetailsBean) {
            return;
        }

        // Kept so the click handlers set up below can read current data when tapped.
        this.userDetailsBean = userDetailsBean;

        UserDetailsBean.UserBean user = userDetailsBean.getUser();
        UserDetailsBean.UserPrivateBean userPrivate = userDetailsBean.getUserPrivate();

        //保存到数据
        RongUserSp.getSingleton().putAll(user.getUserId(), user.getHeadPortrait(), user.getName(), user.getNickname());

        // Only a PersonalActivity host receives the same bean; other hosts are skipped.
        if (getActivity() instanceof PersonalActivity) {
            ((PersonalActivity) getActivity()).getUserInfo(userDetailsBean);
        }

        String userId = user.getUserId();
        // Ids longer than eight characters keep their first eight and are upper-cased, e.g.
        // "abcdef123456" shows as "ABCDEF12".
        if (!StringUtils.isEmpty(userId) && userId.length() > 8) {
            userId = userId.substring(0, 8);
        }
        String id = "ID    " + userId.toUpperCase();
        viewBinding.id.setText(id);

        //年龄
        String year = "年龄    " + user.getAge() + "岁";
        viewBinding.year.setText(year);

        int height = user.getHeight();
        // A height of 0 counts as unset and hides the row; 170 would read "170cm".
        if (height == 0) {
            viewBinding.height.setVisibility(View.GONE);
        } else {
            String s = height + "cm";
            viewBinding.height.setVisibility(View.VISIBLE);
            viewBinding.height.setText("身高    " + s);
        }

        String constellation = user.getConstellation();
        // An empty constellation hides its row instead of showing a bare label.
        if (TextUtils.isEmpty(constellation)) {
            viewBinding.constellation.setVisibility(View.GONE);
        } else {
            viewBinding.constellation.setVisibility(View.VISIBLE);
            viewBinding.constellation.setText("星座    " + constellation);
        }

        StringBuilder temp = new StringBuilder();

        int annualIncomeLow = userPrivate.getAnnualIncomeLow();
        int annualIncomeHigh = userPrivate.getAnnualIncomeHigh();
        // Checked in order: both bounds 0 or below gives the not-filled text, 0 to 10 uses the
        // low-income string, a low bound of 300 uses the high-income string, and anything else
        // prints the range, e.g. 20 and 50 give "20~50" plus the unit string.
        if (annualIncomeLow <= 0 && annualIncomeHigh <= 0) {
            temp.append("未填写");
        } else if (annualIncomeLow == 0 && annualIncomeHigh == 10) {
            temp.append(getString(R.string.income_low));
        } else if (annualIncomeLow == 300) {
            temp.append(getString(R.string.income_high));
        } else {
            temp.append(annualIncomeLow).append('~').append(annualIncomeHigh).append(getString(R.string.income_unit));
        }
        viewBinding.income.setText("收入    " + temp.toString());

        JSONObject country = user.getCountryName();
        JSONObject province = user.getProvinceName();
        JSONObject city = user.getCityName();

        // Each place name is the "zh" entry of its JSON object; a missing object leaves that part
        // empty.
        String countryName = "", provinceName = "", cityName = "";
        if (null != country) {
            countryName = country.getString("zh");
        }
        if (null != province) {
            provinceName = province.getString("zh");
        }
        if (null != city) {
            cityName = city.getString("zh");
        }
        // Non-empty parts are appended as country, province, city; province and city each get a
        // "·" prefix, so with no country but a province the text after the label starts with "·".
        viewBinding.address.setText("工作地    ");
        if (!StringUtils.isEmpty(countryName)) {
            viewBinding.address.append(countryName);
        }
        if (!StringUtils.isEmpty(provinceName)) {
            viewBinding.address.append("·" + provinceName);
        }
        if (!StringUtils.isEmpty(cityName)) {
            viewBinding.address.append("·" + cityName);
        }

        String publicPhoto = user.getLifePhotos();
        String privatePhoto = userPrivate.getPrivatePhotos();
        // The head portrait is always the first public photo, followed by the comma-separated life
        // photos in their stored order.
        List<String> publicPhotos = new ArrayList<>();
        publicPhotos.add(user.getHeadPortrait());
        if (!StringUtils.isEmpty(publicPhoto)) {
            String[] split = publicPhoto.split(",");
            publicPhotos.addAll(Arrays.asList(split));
        }

        // privatePhotos stays null when the user has none and is passed to PhotoListView as null.
        List<String> privatePhotos = null;
        if (!StringUtils.isEmpty(privatePhoto)) {
            String[] split = privatePhoto.split(",");
            privatePhotos = new ArrayList<>(Arrays.asList(split));
        }

        if (CollectionUtils.isEmpty(publicPhotos) && CollectionUtils.isEmpty(privatePhotos)) {
            viewBinding.line.setVisibility(View.GONE);
            viewBinding.photoLayout.setVisibility(View.GONE);
        } else {
            viewBinding.line.setVisibility(View.VISIBLE);
            viewBinding.photoLayout.setVisibility(View.VISIBLE);

            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp100);

            viewBinding.photoListView.setImgSize(dimensionPixelSize);
            // Only the owner gets the flag that allows viewing private photos; onLook reads it
            // back below.
            viewBinding.photoListView.setCanLookPrivatePhoto(isMySelf);
            viewBinding.photoListView.setEditMaxCount(-1);
            viewBinding.photoListView.setUserPhoto(publicPhotos, privatePhotos);
            viewBinding.photoListView.setListener(new PhotoListView.OnItemClickListener() {
                @Override
                public void onLook(List<Uri> publicPhotos, List<Uri> privatePhotos, SparseArray<ImageView> views, boolean
                        isPrivate, int position) {
                    // isLook is true only when a private photo is tapped by someone without that
                    // flag; the owner, or any public photo, gives false. The list for the tapped
                    // section is passed with the tapped position.
                    boolean isLook = isPrivate && !viewBinding.photoListView.isCanLookPrivatePhoto();
                    PowerHelp.getPowerManager().lookPhoto(InfoFragment.this.userId, isLook, position, isPrivate ? privatePhotos : publicPhotos, views);
                }

                @Override
                public void onAdd(int count) {

                }
            });
        }


        String privateVideo = userPrivate.getPrivateVideo();
        // A private video counts only if it is non-empty, starts with "http" and ends with "mp4";
        // Const.isCanVideo must also be true for the section to show.
        boolean isPrivateVideo = !TextUtils.isEmpty(privateVideo) && privateVideo.endsWith("mp4") && privateVideo.startsWith("http");
        if (isPrivateVideo && Const.isCanVideo) {
            viewBinding.priVideoLayout.setVisibility(View.VISIBLE);
            viewBinding.line5.setVisibility(View.VISIBLE);

            String privateVideoPicture = userPrivate.getPrivateVideoPicture();
            // The owner sees the cover rounded, visitors see it blurred; with no cover picture the
            // video URL itself is given to Glide.
            if (isMySelf) {
                GlideUtil.loadRound(getContext(), TextUtils.isEmpty(privateVideoPicture) ? privateVideo : privateVideoPicture,
                        getResources().getDimensionPixelOffset(R.dimen.dp100), viewBinding.video);
            } else {
                GlideUtil.loadBlur(getContext(), TextUtils.isEmpty(privateVideoPicture) ? privateVideo : privateVideoPicture,
                        getResources().getDimensionPixelOffset(R.dimen.dp100)
                        , getResources().getDimensionPixelOffset(R.dimen.dp100), viewBinding.video,
                        getResources().getDimensionPixelOffset(R.dimen.dp5));
            }

            viewBinding.video.setOnClickListener(new OnClickListenerEx() {
                @Override
                public void onOverClick(View v) {
                    // Reads the field at click time so the tap uses the latest bean, not the one
                    // captured when the listener was made.
                    if (null == InfoFragment.this.userDetailsBean) {
                        return;
                    }
                    UserDetailsBean.UserPrivateBean userPrivate = InfoFragment.this.userDetailsBean.getUserPrivate();
                    PowerHelp.getPowerManager().lookPriVideo(InfoFragment.this.userId, userPrivate.getPrivateVideoPicture(), userPrivate.getPrivateVideo(), viewBinding.video);
                }
            });

        } else {
            viewBinding.priVideoLayout.setVisibility(View.GONE);
            viewBinding.line5.setVisibility(View.GONE);
        }

        // Verified means a video-auth value ending in ".mp4" or a manual check flag of 1.
        final boolean isAuthentication = (!TextUtils.isEmpty(user.getVideoAuth()) && user.getVideoAuth().endsWith(".mp4"))
                || user.getCheckManually() == 1;

        viewBinding.real.setImageResource(isAuthentication ? R.mipmap.ic_zhenrenrenzheng_yirenzheng : R.mipmap.ic_zhenrenrenzheng_weirenzheng);
        viewBinding.realState.setText(isAuthentication ? "已认证" : "未认证");
        // Verified text uses a fixed ARGB colour; unverified text uses a colour resource.
        viewBinding.realState.setTextColor(isAuthentication ? 0xFFF3C987 : getResourceColor(R.color.color_txt_title_t40));


        viewBinding.real.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Taps do nothing until the user is verified; a hideAuthentication value of 1 is
                // passed as hideAuth.
                if (isAuthentication) {
                    boolean hideAuth = user.getHideAuthentication() == 1;
                    PowerHelp.getPowerManager().lookAuth(InfoFragment.this.userId, hideAuth);
                }
            }
        });


        // Each text colour pairs with the background at the same index: the same RGB at alpha
        // 0x1A, roughly 10% opacity, giving a faint tinted pill behind coloured text.
        final int[] txtColor = new int[]{0xFFFFD52C, 0xFFBD5EFF, 0xFFFFC45E, 0xFFFF935E, 0xFF5EA6FF, 0xFF22EEB7};
        final int[] backColor = new int[]{0x1AFFD52C, 0x1ABD5EFF, 0x1AFFC45E, 0x1AFF935E, 0x1A5EA6FF, 0x1A22EEB7};

        List<LabelBean> aimList = user.getAimList();
        // An empty or null list leaves this FlowLayout without an adapter.
        if (!CollectionUtils.isEmpty(aimList)) {
            viewBinding.tags.setAdapter(new TagAdapter<LabelBean>(aimList) {
                @Override
                public View getView(FlowLayout parent, int position, LabelBean bean) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_tv, viewBinding.tags, false);
                    // Math.random() stays below 1, so the index is 0 to 5 and fits both arrays;
                    // colours are picked again whenever a tag view is built.
                    int random = (int) (Math.random() * txtColor.length);
                    textView.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(26), null, backColor[random]));
                    textView.setTextColor(txtColor[random]);
                    textView.setText(bean.getValue());
                    return textView;
                }
            });
        }

        List<LabelBean> wantedList = user.getWantedList();
        if (!CollectionUtils.isEmpty(wantedList)) {
            viewBinding.friends.setAdapter(new TagAdapter<LabelBean>(wantedList) {
                @Override
                public View getView(FlowLayout parent, int position, LabelBean bean) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_tv, viewBinding.friends, false);
                    int random = (int) (Math.random() * txtColor.length);
                    textView.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(26), null, backColor[random]));
                    textView.setTextColor(txtColor[random]);
                    textView.setText(bean.getValue());
                    return textView;
                }
            });
        }


        // A sex value of 1 chooses the female wording; any other value uses the male wording.
        final boolean isFemale = user.getSex() == 1;
        final int sameLabelCount = user.getSameLabels();
        String sameStr = null;
        // The heading's view tag holds the pronoun used in the heading, and the heading click
        // passes it to UserLabelActivity through StringUtils.getViewTag.
        if (isMySelf) {
            viewBinding.dynamicLabelTv.setText("你的标签");
            viewBinding.dynamicLabelTv.setTag("你");
        } else if (isFemale) {
            viewBinding.dynamicLabelTv.setText("她的标签");
            // The owner never gets the shared-count suffix; for others it appears only when
            // sameLabels is above 0.
            sameStr = sameLabelCount > 0 ? ("  (与你有" + sameLabelCount + "项相同,快去聊聊你们的共同爱好吧)") : null;
            viewBinding.dynamicLabelTv.setTag("她");
        } else {
            viewBinding.dynamicLabelTv.setText("他的标签");
            sameStr = sameLabelCount > 0 ? ("  (与你有" + sameLabelCount + "项相同,快去聊聊你们的共同爱好吧)") : null;
            viewBinding.dynamicLabelTv.setTag("他");
        }

        if (null != sameStr) {
            viewBinding.dynamicLabelTv.append(sameStr);
            // The span starts at 4 because each heading is four characters before the append; with
            // sameLabels 3 it covers the whole suffix, which is drawn at 12dp in the content
            // colour while the heading keeps its style.
            viewBinding.dynamicLabelTv.setSpan(4, 4 + sameStr.length(), new AbsoluteSizeSpan(12, true),
                    new ForegroundColorSpan(getResourceColor(R.color.color_txt_content)));
        }

        final List<LabelBean> dynamicLabels = user.getDynamicLabels();
        // With no dynamic labels, both the heading and the tag layout are hidden.
        if (!CollectionUtils.isEmpty(dynamicLabels)) {
            viewBinding.dynamicLabelTv.setVisibility(View.VISIBLE);
            viewBinding.dynamicLabelTag.setVisibility(View.VISIBLE);

            final TagAdapter<LabelBean> adapter = new TagAdapter<LabelBean>(dynamicLabels) {
                @Override
                public View getView(FlowLayout parent, int position, LabelBean bean) {
                    ItemDynamicTagBinding binding = ItemDynamicTagBinding.inflate(LayoutInflater.from(getContext()), viewBinding.dynamicLabelTag, false);

                    binding.getRoot().setText(bean.getValue());
                    return binding.getRoot();
                }

                @Override
                public boolean setSelected(int position, LabelBean t) {
                    // Labels flagged same == 1 are reported as selected, so labels shared with the
                    // viewer stand out.
                    return t.getSame() == 1;
                }
            };
            viewBinding.dynamicLabelTag.setAdapter(adapter);
            viewBinding.dynamicLabelTag.setOnTagClickListener((view, position, parent) -> {
                // Tapping a tag opens DynamicLabelActivity for that label's aimId and value.
                final LabelBean labelBean = adapter.getItem(position);
                DynamicLabelActivity.startThis(getContext(), labelBean.getAimId(), labelBean.getValue());
                return false;
            });

            viewBinding.dynamicLabelTv.setOnClickListener(new OnClickListenerEx() {
                @Override
                public void onOverClick(View v) {
                    UserLabelActivity.startThis(getContext(), InfoFragment.this.userId, StringUtils.getViewTag(v), user.getSameLabels());
                }
            });
        } else {
            viewBinding.dynamicLabelTv.setVisibility(View.GONE);
            viewBinding.dynamicLabelTag.setVisibility(View.GONE);
        }


        int weight = user.getWeight();
        // Same rule as height: 0 hides the row, 55 would read "55kg".
        if (weight == 0) {
            viewBinding.weight.setVisibility(View.GONE);
        } else {
            String s = weight + "kg";
            viewBinding.weight.setVisibility(View.VISIBLE);
            viewBinding.weight.setText("体重    " + s);
        }


        String education = userPrivate.getEducation();
        if (!StringUtils.isEmpty(education)) {
            // The stored code is parsed as an index into the education list; codes at or past the
            // list end fall back to entry 0, e.g. a list of 5 with code "7" shows entry 0.
            List<String> list = Const.getEducationList(getContext());
            int anInt = NumberUtils.toInt(education);
            education = list.get(list.size() <= anInt ? 0 : anInt);
        } else {
            education = "未填写";
        }

        viewBinding.schooling.setText("学历    " + education);

        String maritalStatus = userPrivate.getMaritalStatus();
        if (!StringUtils.isEmpty(maritalStatus)) {
            // Same index lookup and fallback as education, using the marriage list.
            List<String> list = Const.getMarriageList(getContext());
            int aInt = NumberUtils.toInt(maritalStatus);
            maritalStatus = list.get(list.size() <= aInt ? 0 : aInt);
        } else {
            maritalStatus = "未填写";
        }

        viewBinding.marriage.setText("婚姻状况    " + maritalStatus);

        String smoke = userPrivate.getSmoke();
        if (!StringUtils.isEmpty(smoke)) {
            // Same index lookup and fallback, using the smoking list.
            List<String> list = Const.getSmokeList(getContext());
            int aInt = NumberUtils.toInt(smoke);
            smoke = list.get(list.size() <= aInt ? 0 : aInt);
        } else {
            smoke = "未填写";
        }

        viewBinding.smoke.setText("是否吸烟    " + smoke);

        String drink = userPrivate.getDrink();
        if (!StringUtils.isEmpty(drink)) {
            // Same index lookup and fallback, using the drinking list.
            List<String> list = Const.getDrinkList(getContext());
            int aInt = NumberUtils.toInt(drink);
            drink = list.get(list.size() <= aInt ? 0 : aInt);
        } else {
            drink = "未填写";
        }

        viewBinding.drink.setText("是否喝酒     " + drink);


        String samHobbyNum = String.valueOf(userDetailsBean.getSamHobbyNum());
        // The shared count is added to the heading only when it is not 0, e.g. 2 gives
        // "兴趣爱好(与你有2项相同)".
        if (!"0".equals(samHobbyNum)) {
            viewBinding.hobbyTitle.setText(String.format("兴趣爱好(与你有%s项相同)", samHobbyNum));
        } else {
            viewBinding.hobbyTitle.setText("兴趣爱好");
        }

        List<HobbyLabelBean> hobbyList = userPrivate.getHobbyList();
        if (!CollectionUtils.isEmpty(hobbyList)) {

            // Each hobby group that has labels inflates one row attached straight into hobbyTabLl,
            // titled with the group name; groups without labels add nothing.
            for (int index = 0, hobbySize = hobbyList.size(); index < hobbySize; index++) {
                HobbyLabelBean hobbyLabelBean = hobbyList.get(index);
                List<LabelBean> list = hobbyLabelBean.getList();
                if (!CollectionUtils.isEmpty(list)) {
                    // Inflated with attach set to true, so the row is added to hobbyTabLl here and
                    // needs no separate addView.
                    final ItemHobby2Binding itemHobby = ItemHobby2Binding.inflate(getLayoutInflater(), viewBinding.hobbyTabLl, true);
                    itemHobby.txt.setText(hobbyLabelBean.getTitle());
                    itemHobby.tab.setAdapter(new TagAdapter<LabelBean>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, LabelBean bean) {
                            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_tv, itemHobby.tab, false);
                            int random = (int) (Math.random() * txtColor.length);
                            textView.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(26), null, backColor[random]));
                            textView.setTextColor(txtColor[random]);
                            textView.setText(bean.getValue());
                            return textView;
                        }
                    });
                }
            }


        }

    }

    /**
     * A failed load leaves the inflated layout untouched; nothing is shown to the user and no
     * retry is made.
     */
    @Override
    public void getUserInfoFail() {

    }


}
