/*
 * Maps an account-amount response: total, outgoing and incoming sums as doubles, plus a list of
 * per-transaction records.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class UserAmountRecordBean {
    public boolean status;
    public String info;
    public Data data;

    public static class Data {
        /**
         * Sums and amounts are doubles, so decimal values carry binary rounding, for example 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        public double totalMoney;
        public double outTotalMoney;
        public double inTotalMoney;
        public List<DataBean> recordList;

        public static class DataBean {
            public int amountRecordId;
            public int userId;
            public int recordType;/*	线下红包金额记录类型：0充值提现1支付群红包2接收群红包	*/
            public int recordSymbol;/*	记录的交易符号、0+1-	*/
            public double amount;/*	交易金额：本次交易的实际金额	*/
            public double beforeAmount;/*	交易前金额	*/
            public double balanceAmount;/*	交易后金额	*/
            public String recordName;/*	记录名称：对方/交易名称	*/
            public int recordState;/*	交易状态	*/
            public String createTime;/*	创建时间	*/
            public String updateTime;/*	更新时间	*/
        }
    }
}
