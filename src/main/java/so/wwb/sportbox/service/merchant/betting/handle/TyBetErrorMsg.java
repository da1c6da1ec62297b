package so.wwb.sportbox.service.merchant.betting.handle;

/**
 * 错误常量类
 */
class TyBetErrorMsg {
    /*******************************接口返回信息 ***********************************/
    public final static String conTimeOut = "同步失败\r\n数据更新中请稍后重试!";
}
