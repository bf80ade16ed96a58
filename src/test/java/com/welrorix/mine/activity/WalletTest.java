/*
 * Covers the wallet flows: buying diamonds and VIP through Alipay, completing a purchase from a
 * WeChat reply, gifts that turn one user's diamonds into another's points, exchanging or
 * withdrawing those points, price and call settings, and requests the server must refuse. A
 * private static flag on PayTask decides whether an Alipay payment succeeds. paid sets it by
 * reflection, and it is reset after every test. user registers and logs in a fresh user and leaves
 * that user's token in mToken, so calls made afterwards act as the most recently created user.
 * list measures and lays out the RecyclerView at a fixed size, so rows attach without a real
 * window.
 */
package com.welrorix.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.login.MobileNumberBindingActivity;
import com.welrorix.mine.R;
import com.welrorix.xajy.AppTestBase;
import com.welrorix.xajy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import server.ServerStandIn;

public class WalletTest extends AppTestBase {
    /**
     * Token of the user made by the latest user call. Each call overwrites it, so a test copies it
     * before creating another user.
     */
    private String mToken;

    @After
    public void unpaid() throws Exception {
        paid(false);
    }

    /** Only a test makes the Alipay stand-in answer paid. */
    private static void paid(boolean paid) throws Exception {
        Field field = PayTask.class.getDeclaredField("PAID_BY_TEST");
        field.setAccessible(true);
        // The field is static, so set takes null as its target. setAccessible is needed to write
        // it from outside PayTask.
        field.set(null, paid);
    }

    /** A registered user, logged in as the login screen and the main screen do; returns the id. */
    private String user(int sex) throws Exception {
        JsonObject data = loginOverHttp(newMobile());
        mToken = data.get("accessToken").getAsString();
        // The nickname is "U" plus the sex, so a male shows as U0 and a female as U1. Those names
        // reappear in gift record labels below.
        call("user/loginRegisterInfo", mToken, "nickName=U" + sex + "&sex=" + sex + "&birthday=1995-05-05&starSign=x");
        String id = saveSession(data);
        // The stored name is cleared first so the wait ends only when this user's info has
        // arrived. A name left over from an earlier user would otherwise end it at once.
        SpUtil.getInstance().putString(Constants.userName, "");
        Constants.getUserInfo(id, "", null);
        idleUntil(() -> SpUtil.getInstance().getString(Constants.userName).length() > 0);
        return id;
    }

    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Without a real window the RecyclerView never lays itself out. An exact 1080 by 4000 pass
        // attaches as many rows as the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static RecyclerView rows(View root, int atLeast) throws Exception {
        // Lays out again on each poll, because rows for newly loaded data attach only after a
        // layout.
        idleUntil(() -> list(root).getChildCount() >= atLeast);
        return list(root);
    }

    private static String rowText(View root, int id) throws Exception {
        return ((android.widget.TextView) rows(root, 1).getChildAt(0).findViewById(id)).getText().toString();
    }

    private static Intent next(Activity screen) throws Exception {
        // Peeks first so the wait does not use up the intent, then takes it.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void toast(String text) throws Exception {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Buys the first package by Alipay as the charge screen does. */
    private ChargeActivity buyDiamonds() throws Exception {
        // Returns without waiting, so the caller waits on either the failure toast or the next
        // started screen.
        ChargeActivity screen = launch(ChargeActivity.class, new Intent());
        rows(screen.findViewById(android.R.id.content), 1).getChildAt(0).performClick();
        screen.findViewById(R.id.view_ali_pay).performClick();
        screen.findViewById(R.id.tv_pay).performClick();
        return screen;
    }

    /** A female user who got points from a male's paid diamonds; returns the male's token. */
    private String femaleWithPoints(int points) throws Exception {
        paid(true);
        user(0);
        // The male buys the first package and waits for the screen that follows a paid order, so
        // his diamonds exist before the gift.
        next(buyDiamonds());
        String male = mToken;
        String female = user(1);
        // The gift's money is taken from the male's diamonds and credited to the female as the
        // same number of points.
        call("chat-server/chatting/saveUserGift", male, "receiverId=" + female + "&isPush=0&giftId=1&money=" + points);
        SpUtil.getInstance().putString(Constants.userName, "");
        // Re-reads the female's info, so the stored money reflects the points before any points
        // screen is opened.
        Constants.getUserInfo(female, "", null);
        idleUntil(() -> SpUtil.getInstance().getString(Constants.userName).length() > 0);
        return male;
    }

    @Test
    public void unpaidDiamondOrderLeavesTheBalance() throws Exception {
        user(0);
        // The flag is still false here, so the Alipay payment fails. No diamonds are stored and no
        // recharge record exists.
        buyDiamonds();
        toast("支付失败，请重试");
        assertEquals(0, SpUtil.getInstance().getInt(Constants.diamondsNum));
        assertEquals(0, call("user/record/rechargeList", mToken, "").getAsJsonObject("data").getAsJsonArray("records").size());
    }

    @Test
    public void paidDiamondOrderAddsDiamondsAndShowsTheRecords() throws Exception {
        paid(true);
        user(0);
        String female = user(1);
        String femaleToken = mToken;
        // The male is logged in last, so the stored diamond balance read below is his.
        String male = user(0);
        Intent record = next(buyDiamonds());
        assertEquals(DiamondsRecordActivity.class.getName(), record.getComponent().getClassName());
        // The first package gives 120 diamonds.
        assertEquals(120, SpUtil.getInstance().getInt(Constants.diamondsNum));
        call("chat-server/chatting/saveUserGift", mToken, "receiverId=" + female + "&isPush=0&giftId=1&money=20");
        DiamondsRecordActivity screen = launch(DiamondsRecordActivity.class, record);
        assertEquals("120", rowText(screen.findViewById(R.id.viewPager), R.id.tv_diamonds_num));
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        View expenses = screen.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals("礼物-U1", rowText(expenses, R.id.tv_content));
        assertEquals("-20", rowText(expenses, R.id.tv_diamonds_num));
        // 120 bought minus the 20-diamond gift leaves 100 on the server.
        assertEquals(100, call("user/follow/getUserInfo", mToken, "userId=" + male).getAsJsonObject("data").getAsJsonObject("tuserMoney").get("money").getAsInt());
        assertEquals(20, call("user/follow/getUserInfo", femaleToken, "userId=" + female).getAsJsonObject("data").getAsJsonObject("tuserMoney").get("profit").getAsInt());
        MyLevelActivity level = launch(MyLevelActivity.class, new Intent());
        idleUntil(() -> text(level, R.id.tv_value).length() > 0);
        // The wealth value counts the 20 diamonds spent on the gift.
        assertEquals("财富值：20", text(level, R.id.tv_value));
    }

    @Test
    public void vipUnpaidStaysNonVipAndPaidShowsInThePurchaseRecords() throws Exception {
        String me = user(0);
        MemberCenterActivity screen = launch(MemberCenterActivity.class, new Intent());
        // Waits until the packages have loaded before buying.
        idleUntil(() -> "年费会员".equals(text(screen, R.id.textView1)));
        assertTrue(text(screen, R.id.tv_agreement).endsWith("《连续订阅会员服务协议》、《会员协议》"));
        screen.findViewById(R.id.tv_buy).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.iv_ali_pay).performClick();
        toast("支付失败，请重试");
        assertEquals(0, call("user/follow/getUserInfo", mToken, "userId=" + me).getAsJsonObject("data").getAsJsonObject("tuser").get("isVip").getAsInt());
        paid(true);
        // Calls the screen's pay method with 2 directly instead of opening the sheet again. With
        // the flag now set, it leads to the purchase records.
        screen.pay(2);
        Intent records = next(screen);
        assertEquals(1, SpUtil.getInstance().getInt(Constants.isVip));
        MemberPurchaseRecordActivity list = launch(MemberPurchaseRecordActivity.class, records);
        assertEquals("使用中", rowText(list.findViewById(android.R.id.content), R.id.tv_vip_status));
        assertEquals("会员类型：年卡", rowText(list.findViewById(android.R.id.content), R.id.tv_vip_type));
    }

    @Test
    public void pointsShowTheirMoneyAndTheBill() throws Exception {
        femaleWithPoints(60);
        MyProfitActivity screen = launch(MyProfitActivity.class, new Intent());
        // 60 points show as 0.6 yuan, that is 100 points to a yuan. The same rate turns the 100
        // points withdrawn below into 1 yuan.
        assertEquals("60.0", text(screen, R.id.tv_my_points));
        assertEquals("0.6元", text(screen, R.id.tv_money));
        screen.findViewById(R.id.tv_look_over_bill).performClick();
        MyBillActivity bill = launch(MyBillActivity.class, next(screen));
        assertEquals("礼物-U0", rowText(bill.findViewById(android.R.id.content), R.id.tv_user_name));
        assertEquals("+ 60积分", rowText(bill.findViewById(android.R.id.content), R.id.tv_points));
    }

    @Test
    public void pointsAreExchangedForDiamondsWithinTheBalance() throws Exception {
        femaleWithPoints(100);
        PointsExchangeDiamondActivity screen = launch(PointsExchangeDiamondActivity.class, new Intent());
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        // The second exchange option costs more than the 100 points she has, so it is refused with
        // a toast.
        rows(page, 2).getChildAt(1).performClick();
        page.findViewById(R.id.tv_exchange).performClick();
        toast("积分不足");
        // The first option uses all 100 points, leaving money at 0 and giving 100 diamonds.
        list(page).getChildAt(0).performClick();
        page.findViewById(R.id.tv_exchange).performClick();
        assertEquals(CommitSuccessActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(0f, SpUtil.getInstance().getFloat(Constants.money), 0);
        assertEquals(100, SpUtil.getInstance().getInt(Constants.diamondsNum));
        PointsExchangeDiamondActivity again = launch(PointsExchangeDiamondActivity.class, new Intent());
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second tab lists the exchange as minus 100 points.
        assertEquals("-100积分", rowText(again.getSupportFragmentManager().getFragments().get(1).getView(), R.id.tv_points));
    }

    @Test
    public void pointsAreWithdrawnToABoundAlipayAccount() throws Exception {
        femaleWithPoints(100);
        PointsWithdrawalActivity screen = launch(PointsWithdrawalActivity.class, new Intent());
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        page.findViewById(R.id.tv_bind_account).performClick();
        Intent bind = shadowOf(screen).getNextStartedActivity();
        // The bind screen is started with type 5, which this test relies on for binding the
        // withdrawal account.
        assertEquals(5, bind.getIntExtra("type", 0));
        MobileNumberBindingActivity binding = launch(MobileNumberBindingActivity.class, bind);
        String account = newMobile();
        type(binding, com.welrorix.login.R.id.et_mobile_num, account);
        binding.findViewById(com.welrorix.login.R.id.tv_get_code).performClick();
        // Waits until the server has recorded a verification code for the number, then types that
        // code.
        idleUntil(() -> ServerStandIn.lastCode(account) != null);
        type(binding, com.welrorix.login.R.id.et_code, ServerStandIn.lastCode(account));
        binding.findViewById(com.welrorix.login.R.id.tv_mobile_num_binding).performClick();
        idleUntil(binding::isFinishing);
        // The bind screen's result is forwarded by hand, and the withdrawal screen then shows the
        // bound number.
        shadowOf(screen).receiveResult(bind, shadowOf(binding).getResultCode(), shadowOf(binding).getResultIntent());
        assertEquals(account, text(screen, R.id.tv_ali_account));
        rows(page, 1).getChildAt(0).performClick();
        page.findViewById(R.id.tv_withdrawal).performClick();
        assertEquals(CommitSuccessActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(0f, SpUtil.getInstance().getFloat(Constants.money), 0);
        PointsWithdrawalActivity again = launch(PointsWithdrawalActivity.class, new Intent());
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("1元人民币", rowText(again.getSupportFragmentManager().getFragments().get(1).getView(), R.id.tv_withdrawal_money));
    }

    @Test
    public void femalePricesAreLimitedToTheGradesTiersAndSaved() throws Exception {
        user(1);
        ChargeSettingActivity screen = launch(ChargeSettingActivity.class, new Intent());
        idleUntil(() -> "50/条".equals(text(screen, R.id.tv_price_video_call)));
        // Turns off one switch. The saved settings later show isVoice as 0.
        screen.findViewById(R.id.sb_1).performClick();
        screen.findViewById(R.id.cl_7).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's wheels are reached from its positive button: two parents up, then the
        // container's second child.
        android.view.ViewGroup wheels = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.button1).getParent().getParent()).getChildAt(1);
        NumberPicker column = (NumberPicker) wheels.getChildAt(0);
        // The first wheel offers a single price, the only tier her grade allows.
        assertEquals(1, column.getDisplayedValues().length);
        picker.findViewById(android.R.id.button1).performClick();
        ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getRightCustomView().performClick();
        toast("保存成功");
        JsonObject set = call("user/selectTUserSet", mToken, "").getAsJsonObject("data").getAsJsonObject("chargeSetVO");
        assertEquals(0, set.get("isVoice").getAsInt());
        assertEquals(50, set.get("videoPrice").getAsInt());
        // Prices outside the grade's tiers, such as voice 30 and video 120 here, are refused with
        // 400.
        assertEquals(400, call("user/updateChargeSetVO", mToken, "isVoice=1&isVideo=1&wordChatPrice=0&voiceChatPrice=0&imageChatPrice=0&voicePrice=30&videoPrice=120").get("code").getAsInt());
    }

    @Test
    public void maleCallSwitchesAreSaved() throws Exception {
        user(0);
        CallSettingActivity screen = launch(CallSettingActivity.class, new Intent());
        idleUntil(() -> {
            // The switch appears only after delayed work, so the looper clock is moved on 200 ms
            // on each poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return screen.findViewById(R.id.sb_2).getVisibility() == View.VISIBLE;
        });
        // Turning this switch off makes the saved isVideo 0.
        screen.findViewById(R.id.sb_2).performClick();
        ((CommonTitleBar) screen.findViewById(R.id.commonTitleBar)).getRightCustomView().performClick();
        toast("保存成功");
        assertEquals(0, call("user/selectTUserSet", mToken, "").getAsJsonObject("data").getAsJsonObject("chargeSetVO").get("isVideo").getAsInt());
    }

    /** The intent WeChat sends back after a pay request, with the SDK's own checksum. */
    private static Intent weChatReply(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // The reply's fields travel as bundle extras, and the message content names this app's
        // WeChat app id.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + Constants.APP_ID;
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }

    @Test
    public void weChatCompletesAPurchaseOnlyOnAPaidReply() throws Exception {
        user(0);
        MemberCenterActivity screen = launch(MemberCenterActivity.class, new Intent());
        // A cancelled reply starts nothing. Only the ERR_OK reply leads on to the purchase
        // records.
        launch(WXPayEntryActivity.class, weChatReply(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertNull(shadowOf(screen).getNextStartedActivity());
        launch(WXPayEntryActivity.class, weChatReply(BaseResp.ErrCode.ERR_OK));
        assertEquals(MemberPurchaseRecordActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void serverRefusesWhatTheRulesDoNotAllow() throws Exception {
        String me = user(0);
        // A fresh user with no diamonds or points gets 400 for an odd order amount, an exchange, a
        // withdrawal and a gift to their own id.
        assertEquals(400, call("pay-server/pay/order", mToken, "type=2&way=2&money=1").get("code").getAsInt());
        assertEquals(400, call("pay-server/userRecharge/exchangeDiamond", mToken, "id=1").get("code").getAsInt());
        assertEquals(400, call("pay-server/userRecharge/withdraw", mToken, "id=1").get("code").getAsInt());
        assertEquals(400, call("chat-server/chatting/saveUserGift", mToken, "receiverId=" + me + "&money=1").get("code").getAsInt());
        paid(true);
        // Even with the flag set, an order string the server did not issue returns 6001.
        assertEquals("6001", new PayTask(null).payV2("XAJY0", true).get("resultStatus"));
        String order = call("pay-server/pay/order", mToken, "type=2&way=2&money=6").getAsJsonObject("data").get("orderString").getAsString();
        // A real order pays once with 9000. Paying the same order string again returns 6001.
        assertEquals("9000", new PayTask(null).payV2(order, true).get("resultStatus"));
        assertEquals("6001", new PayTask(null).payV2(order, true).get("resultStatus"));
    }
}
