package com.jalrevan.wellbeing.newfunction.base.view;

//主要是针对view层提供基本功能，具体实现在view中实现
public interface BaseView {
}
