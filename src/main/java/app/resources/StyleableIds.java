/*
 * Pairs 29 int arrays of attribute ids with named positions into them. Each attrIdsGroupN holds
 * ids, and each groupNIndexK field holds K, the slot in attrIdsGroupN that a caller reads. Both
 * kinds of field are blank finals set in two static initializer blocks, the positions first and
 * the arrays second. Neither block reads the other, so the order between them changes no value. A
 * caller takes an array and an index from the same group; pairing an index with another group's
 * array reads a different id or runs past the end.
 */
package app.resources;

/**
 * Holds only static fields, none of them constant variables, so the first read of any field
 * triggers class initialization and runs both static blocks before the value is returned.
 */
public final class StyleableIds {
    /**
     * Each groupNIndexK is final with no initializer, which makes it a blank final rather than a
     * constant variable. javac requires exactly one assignment in a static block, callers read the
     * value at run time instead of inlining it, and the field cannot be a switch case label.
     * Declaring a field here without its matching assignment below is a compile error.
     */
    public static final int group4Index5;
    public static final int group6Index33;
    public static final int group13Index11;
    public static final int group21Index9;
    public static final int group26Index15;
    public static final int group28Index27;
    public static final int group4Index6;
    public static final int group6Index34;
    public static final int group13Index12;
    public static final int group21Index10;
    public static final int group26Index16;
    public static final int group28Index28;
    public static final int group4Index7;
    public static final int group6Index35;
    public static final int group13Index13;
    public static final int group21Index11;
    public static final int group26Index17;
    public static final int group28Index29;
    public static final int group4Index8;
    public static final int group6Index37;
    public static final int group13Index14;
    public static final int group21Index12;
    public static final int group26Index18;
    public static final int group28Index30;
    public static final int group4Index9;
    public static final int group6Index38;
    public static final int group13Index15;
    public static final int group21Index13;
    public static final int group26Index19;
    public static final int group28Index31;
    public static final int group4Index10;
    public static final int group6Index39;
    public static final int group13Index18;
    public static final int group21Index14;
    public static final int group26Index20;
    public static final int group28Index32;
    public static final int group4Index11;
    public static final int group13Index19;
    public static final int group21Index15;
    public static final int group26Index21;
    public static final int group28Index33;
    /**
     * group7 names positions 0 to 5, every slot of the six-element attrIdsGroup7, so group7Index5
     * is the last valid index and 6 would throw ArrayIndexOutOfBoundsException.
     */
    public static final int group7Index0;
    public static final int group21Index16;
    public static final int group26Index22;
    public static final int group28Index34;
    /**
     * group5 names positions 0 through 9 of an 11-element array; position 10, which holds
     * 2130969609, has no field in this class.
     */
    public static final int group5Index0;
    public static final int group7Index1;
    /**
     * group14 names start at 1: position 0 of attrIdsGroup14, holding 16843277, has no field,
     * while positions 1 to 8 cover the other eight elements.
     */
    public static final int group14Index1;
    public static final int group21Index17;
    public static final int group26Index23;
    public static final int group28Index35;
    public static final int group5Index1;
    public static final int group7Index2;
    public static final int group14Index2;
    public static final int group21Index18;
    public static final int group26Index24;
    public static final int group28Index36;
    public static final int group5Index2;
    public static final int group7Index3;
    public static final int group14Index3;
    public static final int group21Index19;
    public static final int group28Index37;
    public static final int group5Index3;
    public static final int group7Index4;
    public static final int group14Index4;
    public static final int group21Index20;
    public static final int group27Index0;
    public static final int group28Index38;
    public static final int group5Index4;
    public static final int group7Index5;
    public static final int group14Index5;
    public static final int group27Index1;
    public static final int group28Index39;
    public static final int group5Index5;
    public static final int group14Index6;
    /**
     * group22, group23, group10 and group17 each wrap a single id, so 0 is their only valid index.
     */
    public static final int group22Index0;
    public static final int group27Index2;
    public static final int group28Index40;
    public static final int group5Index6;
    /**
     * group8 has two slots, and its slot 0 holds the same id as the one-element attrIdsGroup10, so
     * group8Index0 and group10Index0 read equal values from different arrays.
     */
    public static final int group8Index0;
    public static final int group14Index7;
    public static final int group27Index3;
    public static final int group28Index41;
    public static final int group5Index7;
    public static final int group8Index1;
    public static final int group14Index8;
    public static final int group23Index0;
    public static final int group27Index4;
    public static final int group28Index42;
    public static final int group5Index8;
    public static final int group27Index5;
    public static final int group28Index43;
    public static final int group5Index9;
    /**
     * group9 names positions 0 to 11 and 14 to 15 of a 16-element array; positions 12 and 13,
     * holding 2130969606 and 2130969609, have no field here.
     */
    public static final int group9Index0;
    /**
     * group15 spans 0 to 9, the whole ten-element array.
     */
    public static final int group15Index0;
    /**
     * group24 spans 0 to 9, the whole ten-element array.
     */
    public static final int group24Index0;
    public static final int group27Index6;
    public static final int group28Index44;
    public static final int group9Index1;
    public static final int group15Index1;
    public static final int group24Index1;
    public static final int group27Index7;
    public static final int group28Index45;
    public static final int group6Index0;
    public static final int group9Index2;
    public static final int group15Index2;
    public static final int group24Index2;
    public static final int group27Index8;
    public static final int group28Index46;
    public static final int group6Index1;
    public static final int group9Index3;
    public static final int group15Index3;
    public static final int group24Index3;
    public static final int group27Index9;
    public static final int group28Index49;
    public static final int group6Index2;
    public static final int group9Index4;
    public static final int group15Index4;
    public static final int group24Index4;
    public static final int group27Index10;
    public static final int group28Index50;
    public static final int group6Index3;
    public static final int group9Index5;
    public static final int group15Index5;
    public static final int group24Index5;
    public static final int group27Index12;
    public static final int group28Index51;
    public static final int group6Index4;
    public static final int group9Index6;
    public static final int group15Index6;
    public static final int group24Index6;
    public static final int group27Index14;
    public static final int group28Index52;
    public static final int group6Index5;
    public static final int group9Index7;
    public static final int group15Index7;
    public static final int group24Index7;
    public static final int group28Index53;
    public static final int group6Index6;
    public static final int group9Index8;
    public static final int group15Index8;
    public static final int group24Index8;
    /**
     * group28 is the largest group: attrIdsGroup28 has 57 elements, and its named positions run 0
     * to 46 and 49 to 56.
     */
    public static final int group28Index0;
    public static final int group28Index54;
    public static final int group6Index7;
    public static final int group9Index9;
    public static final int group15Index9;
    public static final int group24Index9;
    public static final int group28Index1;
    public static final int group28Index55;
    /**
     * group1 covers all eight slots of attrIdsGroup1, 0 to 7.
     */
    public static final int group1Index0;
    public static final int group6Index8;
    public static final int group9Index10;
    public static final int group28Index2;
    public static final int group28Index56;
    public static final int group1Index1;
    public static final int group6Index9;
    public static final int group9Index11;
    /**
     * attrIdsGroup17 is attrIdsGroup16 without its first element, so the id at group16Index1
     * equals the one at group17Index0.
     */
    public static final int group16Index0;
    /**
     * group25 spans 0 to 7, all eight slots.
     */
    public static final int group25Index0;
    public static final int group28Index3;
    public static final int group1Index2;
    public static final int group6Index10;
    public static final int group9Index14;
    public static final int group16Index1;
    public static final int group25Index1;
    public static final int group28Index4;
    /**
     * group29 spans all three slots of attrIdsGroup29, 0 to 2.
     */
    public static final int group29Index0;
    public static final int group1Index3;
    public static final int group6Index11;
    public static final int group9Index15;
    public static final int group25Index2;
    public static final int group28Index5;
    public static final int group29Index1;
    public static final int group1Index4;
    public static final int group6Index12;
    public static final int group17Index0;
    public static final int group25Index3;
    public static final int group28Index6;
    public static final int group29Index2;
    public static final int group1Index5;
    public static final int group6Index13;
    public static final int group10Index0;
    public static final int group25Index4;
    public static final int group28Index7;
    public static final int group1Index6;
    public static final int group6Index14;
    /**
     * attrIdsGroup18 holds only the pair 2130969606, 2130969609, so group18Index0 and
     * group18Index1 address both; the same pair forms the tail of attrIdsGroup5.
     */
    public static final int group18Index0;
    public static final int group25Index5;
    public static final int group28Index8;
    public static final int group1Index7;
    public static final int group6Index15;
    public static final int group11Index0;
    public static final int group18Index1;
    public static final int group25Index6;
    public static final int group28Index9;
    public static final int group6Index16;
    public static final int group11Index1;
    public static final int group25Index7;
    public static final int group28Index10;
    public static final int group2Index0;
    public static final int group6Index17;
    /**
     * attrIdsGroup20 is attrIdsGroup19 with one extra id in front, so group19Index0 and
     * group20Index1 both reach 16844159.
     */
    public static final int group19Index0;
    public static final int group28Index11;
    public static final int group2Index1;
    public static final int group6Index18;
    /**
     * group12 spans 0 to 2, all three slots.
     */
    public static final int group12Index0;
    public static final int group19Index1;
    /**
     * group26 covers 0 to 24, all 25 elements of its array.
     */
    public static final int group26Index0;
    public static final int group28Index12;
    public static final int group6Index19;
    public static final int group12Index1;
    public static final int group26Index1;
    public static final int group28Index13;
    /**
     * group3 spans 0 to 6, all seven slots.
     */
    public static final int group3Index0;
    public static final int group6Index20;
    public static final int group12Index2;
    /**
     * group20 spans 0 to 2, all three slots.
     */
    public static final int group20Index0;
    public static final int group26Index2;
    public static final int group28Index14;
    public static final int group3Index1;
    public static final int group6Index21;
    public static final int group20Index1;
    public static final int group26Index3;
    public static final int group28Index15;
    public static final int group3Index2;
    public static final int group6Index22;
    public static final int group13Index0;
    public static final int group20Index2;
    public static final int group26Index4;
    public static final int group28Index16;
    public static final int group3Index3;
    public static final int group6Index23;
    public static final int group13Index1;
    public static final int group26Index5;
    public static final int group28Index17;
    public static final int group3Index4;
    public static final int group6Index24;
    public static final int group13Index2;
    /**
     * group21 names all 21 slots of its array, 0 through 20.
     */
    public static final int group21Index0;
    public static final int group26Index6;
    public static final int group28Index18;
    public static final int group3Index5;
    public static final int group6Index25;
    public static final int group13Index3;
    public static final int group21Index1;
    public static final int group26Index7;
    public static final int group28Index19;
    public static final int group3Index6;
    public static final int group6Index26;
    public static final int group13Index4;
    public static final int group21Index2;
    public static final int group26Index8;
    public static final int group28Index20;
    public static final int group6Index27;
    public static final int group13Index5;
    public static final int group21Index3;
    public static final int group26Index9;
    public static final int group28Index21;
    /**
     * group4 names all twelve slots, 0 through 11.
     */
    public static final int group4Index0;
    public static final int group6Index28;
    public static final int group13Index6;
    public static final int group21Index4;
    public static final int group26Index10;
    public static final int group28Index22;
    public static final int group4Index1;
    public static final int group6Index29;
    public static final int group13Index7;
    public static final int group21Index5;
    public static final int group26Index11;
    public static final int group28Index23;
    public static final int group4Index2;
    public static final int group6Index30;
    public static final int group13Index8;
    public static final int group21Index6;
    public static final int group26Index12;
    public static final int group28Index24;
    public static final int group4Index3;
    public static final int group6Index31;
    public static final int group13Index9;
    public static final int group21Index7;
    public static final int group26Index13;
    public static final int group28Index25;
    public static final int group4Index4;
    public static final int group6Index32;
    public static final int group13Index10;
    public static final int group21Index8;
    public static final int group26Index14;
    public static final int group28Index26;
    /**
     * final fixes which array each field refers to; the arrays are built in the second static
     * block. Within each array the ids are in ascending order, and one id may appear in several
     * arrays at different positions, so an index is meaningful only for its own group.
     */
    public static final int[] attrIdsGroup1;
    public static final int[] attrIdsGroup2;
    public static final int[] attrIdsGroup3;
    public static final int[] attrIdsGroup4;
    public static final int[] attrIdsGroup5;
    public static final int[] attrIdsGroup6;
    public static final int[] attrIdsGroup7;
    public static final int[] attrIdsGroup8;
    public static final int[] attrIdsGroup9;
    public static final int[] attrIdsGroup10;
    public static final int[] attrIdsGroup11;
    public static final int[] attrIdsGroup12;
    public static final int[] attrIdsGroup13;
    public static final int[] attrIdsGroup14;
    public static final int[] attrIdsGroup15;
    public static final int[] attrIdsGroup16;
    public static final int[] attrIdsGroup17;
    public static final int[] attrIdsGroup18;
    public static final int[] attrIdsGroup19;
    public static final int[] attrIdsGroup20;
    public static final int[] attrIdsGroup21;
    public static final int[] attrIdsGroup22;
    public static final int[] attrIdsGroup23;
    public static final int[] attrIdsGroup24;
    public static final int[] attrIdsGroup25;
    public static final int[] attrIdsGroup26;
    public static final int[] attrIdsGroup27;
    public static final int[] attrIdsGroup28;
    public static final int[] attrIdsGroup29;

    static {
        // Attribute indices: groupNIndexK is position K in attrIdsGroupN
        group4Index5 = 5;
        // Every assignment sets a field to the number in its name, so groupNIndexK equals K. The
        // rows follow the declaration order above, one position per group at a time. When an id is
        // inserted into or removed from an attrIdsGroupN array, every later index of that group
        // shifts by one, and both the field name and the value have to move with it to keep that
        // rule.
        group6Index33 = 33;
        group13Index11 = 11;
        group21Index9 = 9;
        group26Index15 = 15;
        group28Index27 = 27;

        group4Index6 = 6;
        group6Index34 = 34;
        group13Index12 = 12;
        group21Index10 = 10;
        group26Index16 = 16;
        group28Index28 = 28;

        group4Index7 = 7;
        group6Index35 = 35;
        group13Index13 = 13;
        group21Index11 = 11;
        group26Index17 = 17;
        group28Index29 = 29;

        group4Index8 = 8;
        // group6 skips 36 here: slot 36 of attrIdsGroup6 holds 2130969609 and has no field, while
        // 35, 37, 38 and 39 do.
        group6Index37 = 37;
        group13Index14 = 14;
        group21Index12 = 12;
        group26Index18 = 18;
        group28Index30 = 30;

        group4Index9 = 9;
        group6Index38 = 38;
        group13Index15 = 15;
        group21Index13 = 13;
        group26Index19 = 19;
        group28Index31 = 31;

        group4Index10 = 10;
        group6Index39 = 39;
        // group13 jumps from 15 to 18; slots 16 and 17 of its 20-element array, holding 2130969606
        // and 2130969609, have no field.
        group13Index18 = 18;
        group21Index14 = 14;
        group26Index20 = 20;
        group28Index32 = 32;

        group4Index11 = 11;
        group13Index19 = 19;
        group21Index15 = 15;
        group26Index21 = 21;
        group28Index33 = 33;

        group7Index0 = 0;
        group21Index16 = 16;
        group26Index22 = 22;
        group28Index34 = 34;

        // No assignment reads another field, so reordering statements within this block leaves
        // every value the same.
        group5Index0 = 0;
        group7Index1 = 1;
        group14Index1 = 1;
        group21Index17 = 17;
        group26Index23 = 23;
        group28Index35 = 35;

        group5Index1 = 1;
        group7Index2 = 2;
        group14Index2 = 2;
        group21Index18 = 18;
        group26Index24 = 24;
        group28Index36 = 36;

        group5Index2 = 2;
        group7Index3 = 3;
        group14Index3 = 3;
        group21Index19 = 19;
        group28Index37 = 37;

        group5Index3 = 3;
        group7Index4 = 4;
        group14Index4 = 4;
        group21Index20 = 20;
        group27Index0 = 0;
        group28Index38 = 38;

        group5Index4 = 4;
        group7Index5 = 5;
        group14Index5 = 5;
        group27Index1 = 1;
        group28Index39 = 39;

        group5Index5 = 5;
        group14Index6 = 6;
        group22Index0 = 0;
        group27Index2 = 2;
        group28Index40 = 40;

        group5Index6 = 6;
        group8Index0 = 0;
        group14Index7 = 7;
        group27Index3 = 3;
        group28Index41 = 41;

        group5Index7 = 7;
        group8Index1 = 1;
        group14Index8 = 8;
        group23Index0 = 0;
        group27Index4 = 4;
        group28Index42 = 42;

        group5Index8 = 8;
        group27Index5 = 5;
        group28Index43 = 43;

        group5Index9 = 9;
        group9Index0 = 0;
        group15Index0 = 0;
        group24Index0 = 0;
        group27Index6 = 6;
        group28Index44 = 44;

        group9Index1 = 1;
        group15Index1 = 1;
        group24Index1 = 1;
        group27Index7 = 7;
        group28Index45 = 45;

        group6Index0 = 0;
        group9Index2 = 2;
        group15Index2 = 2;
        group24Index2 = 2;
        group27Index8 = 8;
        group28Index46 = 46;

        group6Index1 = 1;
        group9Index3 = 3;
        group15Index3 = 3;
        group24Index3 = 3;
        group27Index9 = 9;
        // After 46 the group28 indices resume at 49, because slots 47 and 48 hold 2130969606 and
        // 2130969609 without a field. For example, group28Index49 = 49 reads 2130969649, the first
        // of five consecutive ids at 49 to 53.
        group28Index49 = 49;

        group6Index2 = 2;
        group9Index4 = 4;
        group15Index4 = 4;
        group24Index4 = 4;
        group27Index10 = 10;
        group28Index50 = 50;

        group6Index3 = 3;
        group9Index5 = 5;
        group15Index5 = 5;
        group24Index5 = 5;
        // group27 names 0 to 10, 12 and 14 of its 16 slots. Tracing it: slot 10 is 16843692, slot
        // 12 is 2130968967 and slot 14 is 2130969711; slots 11, 13 and 15 have no field.
        group27Index12 = 12;
        group28Index51 = 51;

        group6Index4 = 4;
        group9Index6 = 6;
        group15Index6 = 6;
        group24Index6 = 6;
        group27Index14 = 14;
        group28Index52 = 52;

        group6Index5 = 5;
        group9Index7 = 7;
        group15Index7 = 7;
        group24Index7 = 7;
        group28Index53 = 53;

        group6Index6 = 6;
        group9Index8 = 8;
        group15Index8 = 8;
        group24Index8 = 8;
        group28Index0 = 0;
        group28Index54 = 54;

        group6Index7 = 7;
        group9Index9 = 9;
        group15Index9 = 9;
        group24Index9 = 9;
        group28Index1 = 1;
        group28Index55 = 55;

        group1Index0 = 0;
        group6Index8 = 8;
        group9Index10 = 10;
        group28Index2 = 2;
        group28Index56 = 56;

        group1Index1 = 1;
        group6Index9 = 9;
        group9Index11 = 11;
        group16Index0 = 0;
        group25Index0 = 0;
        group28Index3 = 3;

        group1Index2 = 2;
        group6Index10 = 10;
        // group9 resumes here at 14, which holds 2130969617, after 11, which holds 2130969585; 15,
        // holding 2130969792, is its last slot.
        group9Index14 = 14;
        group16Index1 = 1;
        group25Index1 = 1;
        group28Index4 = 4;
        group29Index0 = 0;

        group1Index3 = 3;
        group6Index11 = 11;
        group9Index15 = 15;
        group25Index2 = 2;
        group28Index5 = 5;
        group29Index1 = 1;

        group1Index4 = 4;
        group6Index12 = 12;
        group17Index0 = 0;
        group25Index3 = 3;
        group28Index6 = 6;
        group29Index2 = 2;

        group1Index5 = 5;
        group6Index13 = 13;
        group10Index0 = 0;
        group25Index4 = 4;
        group28Index7 = 7;

        group1Index6 = 6;
        group6Index14 = 14;
        group18Index0 = 0;
        group25Index5 = 5;
        group28Index8 = 8;

        group1Index7 = 7;
        group6Index15 = 15;
        group11Index0 = 0;
        group18Index1 = 1;
        group25Index6 = 6;
        group28Index9 = 9;

        group6Index16 = 16;
        group11Index1 = 1;
        group25Index7 = 7;
        group28Index10 = 10;

        group2Index0 = 0;
        group6Index17 = 17;
        group19Index0 = 0;
        group28Index11 = 11;

        group2Index1 = 1;
        group6Index18 = 18;
        group12Index0 = 0;
        group19Index1 = 1;
        group26Index0 = 0;
        group28Index12 = 12;

        group6Index19 = 19;
        group12Index1 = 1;
        group26Index1 = 1;
        group28Index13 = 13;

        group3Index0 = 0;
        group6Index20 = 20;
        group12Index2 = 2;
        group20Index0 = 0;
        group26Index2 = 2;
        group28Index14 = 14;

        group3Index1 = 1;
        group6Index21 = 21;
        group20Index1 = 1;
        group26Index3 = 3;
        group28Index15 = 15;

        group3Index2 = 2;
        group6Index22 = 22;
        group13Index0 = 0;
        group20Index2 = 2;
        group26Index4 = 4;
        group28Index16 = 16;

        group3Index3 = 3;
        group6Index23 = 23;
        group13Index1 = 1;
        group26Index5 = 5;
        group28Index17 = 17;

        group3Index4 = 4;
        group6Index24 = 24;
        group13Index2 = 2;
        group21Index0 = 0;
        group26Index6 = 6;
        group28Index18 = 18;

        group3Index5 = 5;
        group6Index25 = 25;
        group13Index3 = 3;
        group21Index1 = 1;
        group26Index7 = 7;
        group28Index19 = 19;

        group3Index6 = 6;
        group6Index26 = 26;
        group13Index4 = 4;
        group21Index2 = 2;
        group26Index8 = 8;
        group28Index20 = 20;

        group6Index27 = 27;
        group13Index5 = 5;
        group21Index3 = 3;
        group26Index9 = 9;
        group28Index21 = 21;

        group4Index0 = 0;
        group6Index28 = 28;
        group13Index6 = 6;
        group21Index4 = 4;
        group26Index10 = 10;
        group28Index22 = 22;

        group4Index1 = 1;
        group6Index29 = 29;
        group13Index7 = 7;
        group21Index5 = 5;
        group26Index11 = 11;
        group28Index23 = 23;

        group4Index2 = 2;
        group6Index30 = 30;
        group13Index8 = 8;
        group21Index6 = 6;
        group26Index12 = 12;
        group28Index24 = 24;

        group4Index3 = 3;
        group6Index31 = 31;
        group13Index9 = 9;
        group21Index7 = 7;
        group26Index13 = 13;
        group28Index25 = 25;

        group4Index4 = 4;
        group6Index32 = 32;
        group13Index10 = 10;
        group21Index8 = 8;
        group26Index14 = 14;
        // This is the last assignment in the first block. Once both blocks have run, every final
        // field here keeps its single value for as long as the class stays loaded.
        group28Index26 = 26;
    }

    static {
        // Attribute id arrays
        attrIdsGroup1 = new int[]{16842964, 16843919, 16844096, 2130968898, 2130968917, 2130969137, 2130969138, 2130969661};

        // Two consecutive ids, reached with group2Index0 and group2Index1.
        attrIdsGroup2 = new int[]{2130969134, 2130969135};

        // Seven ids at positions 0 to 6, matching group3Index0 through group3Index6.
        attrIdsGroup3 = new int[]{2130968646, 2130968656, 2130968658, 2130969002, 2130969182, 2130969234, 2130969797};

        // Twelve ids. For example, group4Index5 = 5 selects 2130969029, the sixth element, and
        // group4Index11 selects the last one, 2130969209.
        attrIdsGroup4 = new int[]{2130968654, 2130968898, 2130969023, 2130969026, 2130969028, 2130969029, 2130969032, 2130969044,
                2130969045, 2130969046, 2130969053, 2130969209};

        // Eleven ids. The last two, 2130969606 and 2130969609, also sit at positions 35 and 36 of
        // attrIdsGroup6, so the same id needs a different index in each group, for example 9 here
        // against 35 there.
        attrIdsGroup5 = new int[]{16843840, 2130968654, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673,
                2130968674, 2130969606, 2130969609};

        // Forty ids in five rows. The first six are the smaller values, and the larger ones then
        // climb to 2130969740 at position 39, reached through group6Index39.
        attrIdsGroup6 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968720, 2130968721, 2130968723,
                2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733,
                2130968734, 2130968735, 2130968740, 2130968741, 2130968742, 2130968744, 2130968761, 2130968762,
                2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968909, 2130968989, 2130969005,
                2130969009, 2130969585, 2130969606, 2130969609, 2130969617, 2130969737, 2130969740};

        // Six ids, all named by group7Index0 to group7Index5.
        attrIdsGroup7 = new int[]{2130968719, 2130968736, 2130968737, 2130968738, 2130969633, 2130969634};

        attrIdsGroup8 = new int[]{2130968665, 2130968666};

        // Sixteen ids. 2130968909 at position 4 and 2130968989 at position 7 also appear in
        // attrIdsGroup6 at positions 30 and 31, so the two groups' indices for them differ.
        attrIdsGroup9 = new int[]{2130968654, 2130968655, 2130968675, 2130968898, 2130968909, 2130968932, 2130968933, 2130968989,
                2130969003, 2130969184, 2130969277, 2130969585, 2130969606, 2130969609, 2130969617, 2130969792};

        attrIdsGroup10 = new int[]{2130968665};

        attrIdsGroup11 = new int[]{2130969040, 2130969141};

        // Three ids, at indices 0 to 2.
        attrIdsGroup12 = new int[]{16843017, 16843264, 2130968977};

        // Twenty ids. The first four, 16843191 to 16843194, match the first four of
        // attrIdsGroup15, so group13Index0 to group13Index3 and group15Index0 to group15Index3
        // read equal ids.
        attrIdsGroup13 = new int[]{16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968828, 2130968898,
                2130969004, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969585, 2130969606,
                2130969609, 2130969663, 2130969664};

        // Nine ids. 2130968853 to 2130968856 fill positions 1 to 4, and 2130969817 to 2130969819
        // fill positions 6 to 8.
        attrIdsGroup14 = new int[]{16843277, 2130968853, 2130968854, 2130968855, 2130968856, 2130969572, 2130969817, 2130969818,
                2130969819};

        // Ten ids at positions 0 to 9. The last, 2130969046, is also found at position 9 of
        // attrIdsGroup4 and position 19 of attrIdsGroup21.
        attrIdsGroup15 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969024, 2130969033, 2130969034, 2130969041,
                2130969042, 2130969046};

        attrIdsGroup16 = new int[]{2130968706, 2130969794};

        attrIdsGroup17 = new int[]{2130969794};

        attrIdsGroup18 = new int[]{2130969606, 2130969609};

        attrIdsGroup19 = new int[]{16844159, 2130969140};

        attrIdsGroup20 = new int[]{16842804, 16844159, 2130969140};

        // Twenty-one ids, each with a field from group21Index0 to group21Index20. The last,
        // 2130969209, is also the last element of attrIdsGroup4.
        attrIdsGroup21 = new int[]{16842964, 16842973, 16843039, 2130968898, 2130968983, 2130969023, 2130969025, 2130969027,
                2130969028, 2130969029, 2130969030, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
                2130969038, 2130969039, 2130969043, 2130969046, 2130969209};

        attrIdsGroup22 = new int[]{2130969020};

        attrIdsGroup23 = new int[]{2130968671};

        // Ten ids from 2130968823 to 2130968833, with 2130968828 absent. Positions 5 to 9 are
        // therefore one lower than each id's offset from the first, so 2130968829 sits at 5, not
        // 6.
        attrIdsGroup24 = new int[]{2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968829, 2130968830, 2130968831,
                2130968832, 2130968833};

        // Eight ids, at positions 0 to 7.
        attrIdsGroup25 = new int[]{16843039, 2130968608, 2130968627, 2130968651, 2130968654, 2130968655, 2130968898, 2130969180};

        // Twenty-five ids, 2130969681 to 2130969706 without 2130969703. Up to 2130969702 the
        // position is the id minus 2130969681, which puts 2130969702 at 21. From there it is one
        // less, so 2130969704 sits at group26Index22, not 23.
        attrIdsGroup26 = new int[]{2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688,
                2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696,
                2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969704, 2130969705,
                2130969706};

        // Sixteen ids: twelve smaller values at positions 0 to 11 and four larger ones at 12 to
        // 15.
        attrIdsGroup27 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130968967, 2130968975, 2130969711, 2130969739};

        // Fifty-seven ids in runs of consecutive values, for example 2130968681 to 2130968691 at
        // positions 2 to 12. The run 2130969649 to 2130969653 fills 49 to 53, and 2130969671 to
        // 2130969673 fills 54 to 56.
        attrIdsGroup28 = new int[]{16842906, 16843088, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
                2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968834, 2130968835, 2130968836,
                2130968837, 2130968838, 2130968839, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905,
                2130968906, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968985,
                2130968986, 2130968987, 2130968988, 2130968995, 2130968997, 2130968998, 2130968999, 2130969253,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969273, 2130969274, 2130969275, 2130969606,
                2130969609, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969671, 2130969672,
                2130969673};

        // Three ids, each reached by group29Index0 to group29Index2. Its first id, 16842804, is
        // also the first element of attrIdsGroup6 and attrIdsGroup20.
        attrIdsGroup29 = new int[]{16842804, 2130968907, 2130968908};
    }
}
