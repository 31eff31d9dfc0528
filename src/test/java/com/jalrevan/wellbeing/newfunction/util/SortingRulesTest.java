/*
 * Checks the sort rules of the list comparators. Each comparator sorts one shuffled list of five
 * letter keys, and all three results are compared with one expected order. Tree elements are then
 * sorted by parent id. Each bean has only its sort field set, so the order can come from that
 * field alone.
 */
package com.jalrevan.wellbeing.newfunction.util;

import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.newfunction.bean.SectionCandidateAllBean;
import com.jalrevan.wellbeing.newfunction.bean.SectionMemberAllBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.utils.SectionMemberComparator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Member and candidate lists group by letter: "@" first, then A-Z, "#" (no letter) last; tree elements go by parent id. */
public class SortingRulesTest {

    /**
     * A plain ascending String sort would not give ORDERED: '#' (35) and '@' (64) both sort before
     * 'A' (65). That gives "#", "@", "A", "B", "C", so the comparators must move "#" to the end.
     */
    private static final List<String> MIXED = Arrays.asList("C", "#", "A", "@", "B");
    private static final List<String> ORDERED = Arrays.asList("@", "A", "B", "C", "#");

    @Test
    @SuppressWarnings("unchecked")
    public void villageMembersAndSectionCandidatesAndMembersGoByLetter() {
        List<VillageCommunityMemberBean.DataBean.MemberData> members = new ArrayList<>();
        List<SectionCandidateAllBean> candidates = new ArrayList<>();
        List<SectionMemberAllBean> sectionMembers = new ArrayList<>();
        // Each letter makes one bean of each of the three types. The three lists start in the same
        // order and are checked index by index against the same expected list.
        for (String letter : MIXED) {
            VillageCommunityMemberBean.DataBean.MemberData m = new VillageCommunityMemberBean.DataBean.MemberData();
            m.setFirstLetter(letter);
            members.add(m);
            SectionCandidateAllBean c = new SectionCandidateAllBean(false, null);
            c.setSortLetters(letter);
            candidates.add(c);
            SectionMemberAllBean s = new SectionMemberAllBean(false, null);
            s.setSortLetters(letter);
            sectionMembers.add(s);
        }
        Collections.sort(members, new MemberComparator());
        Collections.sort(candidates, new SectionCandidateComparator());
        Collections.sort(sectionMembers, new SectionMemberComparator());
        for (int i = 0; i < ORDERED.size(); i++) {
            assertEquals(ORDERED.get(i), members.get(i).getFirstLetter());
            assertEquals(ORDERED.get(i), candidates.get(i).getSortLetters());
            assertEquals(ORDERED.get(i), sectionMembers.get(i).getSortLetters());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void treeElementsGoByParentIdSoParentsComeBeforeTheirChildren() {
        List<TreeElement> elements = new ArrayList<>();
        // The ids include -1 and a repeated 3. The expected list is plain ascending order, with
        // the duplicates kept next to each other.
        for (int parent : new int[]{7, -1, 3, 3, 0}) {
            TreeElement e = new TreeElement();
            e.setPanartId(parent);
            elements.add(e);
        }
        Collections.sort(elements, new TreeElementComparator());
        List<Integer> parents = new ArrayList<>();
        for (TreeElement e : elements) parents.add(e.getPanartId());
        assertEquals(Arrays.asList(-1, 0, 3, 3, 7), parents);
    }
}
