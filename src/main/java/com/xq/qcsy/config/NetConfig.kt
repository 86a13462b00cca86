/*
 * Lists the server's endpoints, each one a fixed relative path appended to baseUrl. The properties
 * are getters without backing fields. A string read before baseUrl changes keeps the old host,
 * while every later read picks up the new one. The paths are grouped by server area.
 * customerChatUrl is the only one outside the api prefix, and QKCustomService opens it as a web
 * page.
 */
package com.xq.qcsy.config

/**
 * Addresses of the platform server. Each one is built from baseUrl when it is read, so changing
 * baseUrl moves every request.
 */
object NetConfig {

    /**
     * Must end with a slash, because each path is appended with no separator. A base of X/ plus
     * api/sms/send gives X/api/sms/send, but without the slash the host and path would run
     * together.
     */
    var baseUrl = "http://127.0.0.1:8360/"

    // 短信、注册、登录
    val sendSmsUrl get() = baseUrl + "api/sms/send"
    val registerUrl get() = baseUrl + "api/user/register"
    val loginUrl get() = baseUrl + "api/user/login"
    val phoneLoginUrl get() = baseUrl + "api/user/login_phone"
    val GET_FORGET_PASSWORD get() = baseUrl + "api/user/forget_password"
    val logoutUrl get() = baseUrl + "api/user/logout"

    // 用户资料
    val userInfoUrl get() = baseUrl + "api/user/info"
    val updateNicknameUrl get() = baseUrl + "api/user/nickname"
    val updatePasswordUrl get() = baseUrl + "api/user/password"
    val updateAvatar get() = baseUrl + "api/user/avatar"
    val userMobileSend get() = baseUrl + "api/user/mobile/send"
    val userMobileChanges get() = baseUrl + "api/user/mobile/change"
    val USER_AUTH get() = baseUrl + "api/user/real_auth"
    val settleAccountUrl get() = baseUrl + "api/user/settle_account"
    val shareUrl get() = baseUrl + "api/user/share"
    val uploadFile get() = baseUrl + "api/upload/image"
    val uploadDeviceInfo get() = baseUrl + "api/device/report"

    // 配置
    val CheckCustomerApi get() = baseUrl + "api/config/customer"
    val VIP_INFO get() = baseUrl + "api/config/vip_customer"
    /**
     * QKCustomService.init appends ?usertoken= and the stored token to this. A change in either
     * baseUrl or the token changes the result and resets pageFinished.
     */
    val customerChatUrl get() = baseUrl + "customer/chat"
    /**
     * Despite the general name, this reads the agreement configuration path.
     */
    val url get() = baseUrl + "api/config/agreement"
    val updateUrl get() = baseUrl + "api/config/version"
    val adUrl get() = baseUrl + "api/config/ads"

    // 首页
    val bannerUrl get() = baseUrl + "api/index/banner"
    val indexRecommendUrl get() = baseUrl + "api/index/sections"
    val timeDiscountUrl get() = baseUrl + "api/index/time_discount"
    val TODAY_RECOMMEND_URL get() = baseUrl + "api/index/section_games"
    val topicUrl get() = baseUrl + "api/index/topic"

    // 游戏
    val gameTypeUrl get() = baseUrl + "api/game/types"
    val gameListUrl get() = baseUrl + "api/game/list"
    val rankListUrl get() = baseUrl + "api/game/rank"
    val defaultSearchUrl get() = baseUrl + "api/search/default"
    val hotListShu get() = baseUrl + "api/search/hot"
    val gameDetail get() = baseUrl + "api/game/detail"
    val followGame get() = baseUrl + "api/game/follow"
    val cancelFollow get() = baseUrl + "api/game/unfollow"
    val followGameListUrl get() = baseUrl + "api/game/followed"
    val unlockDiscountUrl get() = baseUrl + "api/game/unlock_discount"
    val activityListUrl get() = baseUrl + "api/game/activities"
    val gameActivityDetailUrl get() = baseUrl + "api/game/activity"
    val vipList get() = baseUrl + "api/game/vip_prices"
    val openGameTable get() = baseUrl + "api/game/servers"
    val plateGameList get() = baseUrl + "api/game/platform_games"
    /**
     * Sits under api/platform_game rather than api/game, unlike the entries around it.
     */
    val platformGameListUrl get() = baseUrl + "api/platform_game/by_ids"
    val SUBMIT_GAME get() = baseUrl + "api/game/request"
    /**
     * Both user-game paths sit under api/user although they are grouped with the game entries. The
     * delete path extends the list path with /delete.
     */
    val userGameListUrl get() = baseUrl + "api/user/games"
    val deleteUserGameUrl get() = baseUrl + "api/user/games/delete"
    val accountBox get() = baseUrl + "api/user/game_accounts"

    // VIP、优惠券
    val isReceivedUrl get() = baseUrl + "api/vip/first/status"
    val firstVipUrl get() = baseUrl + "api/vip/first/receive"
    val growTheCoupon get() = baseUrl + "api/vip/level_coupon"
    /**
     * Adds /receive to the level_coupon path above, pairing a read with its receive action, as the
     * two api/vip/first paths do.
     */
    val claimTheLevelCoupon get() = baseUrl + "api/vip/level_coupon/receive"
    val getCouponGamelist get() = baseUrl + "api/coupon/game_list"
    val getlq get() = baseUrl + "api/coupon/receive"
    val getCouponFanwei get() = baseUrl + "api/coupon/scope"
    val couponListUrl get() = baseUrl + "api/user/coupons"
    val couponDetailUrl get() = baseUrl + "api/user/coupon/scope"
    val getCoupon get() = baseUrl + "api/user/coupon/detail"

    // 充值、订单
    val getPlateForm get() = baseUrl + "api/recharge/default_game"
    val getGameInfo get() = baseUrl + "api/recharge/game_info"
    val checkAccount get() = baseUrl + "api/recharge/check_account"
    val getOrderInfo get() = baseUrl + "api/recharge/discount"
    val payList get() = baseUrl + "api/recharge/pay_types"
    val recharge_record_list get() = baseUrl + "api/recharge/records"
    val createOrderUrl get() = baseUrl + "api/order/create"
    val payStatusUrl get() = baseUrl + "api/order/pay_status"
    val orderInfoUrl get() = baseUrl + "api/order/info"
    val customerCouponListUrl get() = baseUrl + "api/order/coupons"

    // 钱包、收益、提现
    val walletInfoUrl get() = baseUrl + "api/wallet/info"
    val revenueRecordsUrl get() = baseUrl + "api/wallet/records"
    val incomeInfoUrl get() = baseUrl + "api/income/info"
    val inviteIncomeListUrl get() = baseUrl + "api/income/invite_income"
    val inviteListUrl get() = baseUrl + "api/income/invites"
    val withdrawConfigUrl get() = baseUrl + "api/withdraw/config"
    val applyWithdrawUrl get() = baseUrl + "api/withdraw/apply"
    val withdrewListUrl get() = baseUrl + "api/withdraw/list"

    // 消息
    val messageCountUrl get() = baseUrl + "api/message/count"
    val SYSTEM_NEWS get() = baseUrl + "api/message/system"
    val NOTICE get() = baseUrl + "api/message/notice"
    /**
     * Both list paths add /list to the system and notice paths above, so each pair shares one
     * prefix.
     */
    val systemNewsListUrl get() = baseUrl + "api/message/system/list"
    val noticeListUrl get() = baseUrl + "api/message/notice/list"

    // 折扣举报
    val reportDiscountUrl get() = baseUrl + "api/report/discount"
    val reportDiscountListUrl get() = baseUrl + "api/report/list"
    val reportDetailUrl get() = baseUrl + "api/report/detail"
    val cutPriceNoticeUrl get() = baseUrl + "api/report/cut_price_notice"
}
