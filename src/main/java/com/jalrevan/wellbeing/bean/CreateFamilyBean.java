package com.jalrevan.wellbeing.bean;

/**
 * The answer to creating a family: the new family in data.
 */
public class CreateFamilyBean extends BaseBean {
    private FamilyBean data;

    public FamilyBean getData() {
        return data;
    }
}
