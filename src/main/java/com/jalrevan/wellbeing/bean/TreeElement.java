package com.jalrevan.wellbeing.bean;

/**
 * 族谱信息的应答
 */
public class TreeElement extends BaseBean {
}
