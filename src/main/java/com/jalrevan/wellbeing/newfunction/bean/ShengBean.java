/*
 * Nests three levels of place names: a ShengBean name, its list of Shi, and each Shi's list of
 * area strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {

    /**
     * city : [{"area":["东城区","西城区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区","密云区","延庆区"],"name":"市辖区"}]
     * name : 北京市
     */

    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        // The picker uses this as the row label, and a null name is passed through as-is.
        return name;
    }

    public static class Shi {
        /**
         * area : ["东城区","西城区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区","密云区","延庆区"]
         * name : 市辖区
         */

        public String name;
        public List<String> area;
    }

}
