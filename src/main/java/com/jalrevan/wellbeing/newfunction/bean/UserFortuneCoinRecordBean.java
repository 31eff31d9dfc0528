/*
 * Maps a fortune-coin response: current, outgoing and incoming totals plus a list of records, each
 * with before, used and after quantities and a sign flag.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class UserFortuneCoinRecordBean {
    public boolean status;
    public String info;
    public Data data;

    public static class Data {
        public double fortuneCoin;/*	当前运福币余额	*/
        public double outFortuneCoin;/*	支出运福币余额	*/
        public double inFortuneCoin;/*	收入运福币余额	*/
        public List<DataBean> recordList;

        public static class DataBean {
            public int fortuneRecordId;
            public int userId;
            public int sourceId;/*	来源项目id	*/
            public String sourceName;/*	来源类型	*/
            public double beforeNum;/*	交易前数量	*/
            public double useNum;/*	使用金额（本次交易的实际金额）	*/
            public double balanceNum;/*	交易后数量	*/
            /**
             * The sign is a separate int, and useNum itself is not negated here.
             */
            public int recordSymbol;/*	收支类型：0+，1-	*/
            public String createTime;
            public String updateTime;
        }
    }
}
