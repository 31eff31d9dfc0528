package com.jalrevan.wellbeing.newfunction.bean.parambean;

import java.io.Serializable;

/** What PreviewOpusActivity hands PublishToActivity to publish an opus. */
public class CreatOpusBean implements Serializable {
}
