package com.jalrevan.wellbeing.newfunction.bean.book;

/**
 * 居住面积
 * 居住密度
 * 家族祠堂
 * 杰出人物
 * 生命礼仪
 * 家规族例
 * 传统观念
 * 风禁禁忌
 * 节日习俗
 * 风俗礼仪
 * 生产习俗
 * 中国属相
 * 传统风俗
 * 术数信仰
 * 人生历程
 * 生产劳动
 * 邻里关系
 * 兴修公物
 * 水土状况
 * 卫生习惯
 * 农业生产
 * 文字整理
 * 群落布局
 * 老幼结伴
 * 村落测观
 * 人居命名
 * 建筑风貌
 * 有记小村
 * 大事整理
 * 口语传承
 * 老村来源
 * 人口流动
 * 人口结构
 * 家族普及
 * 负重一生
 * 生存档案
 */
public class PageTextBean {
    /**
     * One shape shared by all the page kinds listed above. Ids start at 0 and strings at null.
     */
    public int communityId;
    public int id;
    public int catalogId;
    public String titleName;   //标题名称
    public String content;   //内容
    public String allText;
}
