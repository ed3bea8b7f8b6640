/*
 * Holds static tables of int resource ids, grouped into arrays, with int constants that name
 * positions inside some of those arrays. Each STYLEABLE_nnn array is a separate object, and each
 * STYLEABLE_nnn_INDEX_k constant equals the position k it names in the array with the same nnn
 * prefix. The index constants hold only a position, so a lookup is always
 * STYLEABLE_nnn[STYLEABLE_nnn_INDEX_k], pairing an array with its own prefix. The arrays are built
 * when the class is initialized, and the index constants are compile-time constants. Nothing here
 * has methods, state beyond these fields, or a required call order.
 */
package app.res;

/** Styleable attribute arrays, each followed by the indices into it. */
public final class ResourceIds {
    /**
     * All array fields are created once, in textual order, when the class is initialized. This one
     * has 29 elements, so its valid positions are 0 to 28. final fixes only the reference. A write
     * to an element changes it for every reader of this field.
     */
    public static final int[] STYLEABLE_001 = new int[]{2130968653, 2130968660, 2130968661, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968918, 2130968947, 2130968948, 2130968981, 2130969096, 2130969103, 2130969109, 2130969110, 2130969114, 2130969134, 2130969157, 2130969281, 2130969404, 2130969463, 2130969482, 2130969483, 2130969599, 2130969603, 2130969737, 2130969750};
    /**
     * A one-element array whose only valid position is 0. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_002 = new int[]{16842931};
    /**
     * Like the array above, this one has a single element, so only position 0 can be read. Its
     * value, 16843071, is also position 11 of STYLEABLE_035 and position 4 of STYLEABLE_128.
     */
    public static final int[] STYLEABLE_003 = new int[]{16843071};
    /**
     * Zero-length array: a for-each loop over it runs no iterations, length is 0, and reading any
     * position, including 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_004 = new int[0];
    /**
     * Its first two values, 2130968653 and 2130968660, are also positions 0 and 1 of
     * STYLEABLE_001. Its third value, 2130968800, differs from STYLEABLE_001's third value,
     * 2130968661. So equal prefixes do not make two arrays interchangeable past the shared part.
     */
    public static final int[] STYLEABLE_005 = new int[]{2130968653, 2130968660, 2130968800, 2130969096, 2130969603, 2130969750};
    public static final int[] STYLEABLE_006 = new int[]{2130969010, 2130969140};
    public static final int[] STYLEABLE_007 = new int[]{16842994, 2130968716, 2130968717, 2130969270, 2130969271, 2130969399, 2130969546, 2130969550};
    /**
     * Same six values in the same order as STYLEABLE_116, but declared as a separate array. So ==
     * between the two fields is false while java.util.Arrays.equals is true, and a write to one
     * does not show in the other.
     */
    public static final int[] STYLEABLE_008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 sits at position 1 here but at position 0 in STYLEABLE_010 and STYLEABLE_117. So a
     * position found in one array says nothing about where the same value sits in another.
     */
    public static final int[] STYLEABLE_009 = new int[]{16842960, 16843161};
    public static final int[] STYLEABLE_010 = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Eight elements, so the constants below run from 0 to 7 and name every position.
     */
    public static final int[] STYLEABLE_011 = new int[]{16842964, 16843919, 16844096, 2130968981, 2130969011, 2130969260, 2130969261, 2130969589};
    /**
     * Each index constant is a static final int with a constant initializer, so the Java compiler
     * copies its value into every class that reads it. Changing a value here takes effect
     * elsewhere only after those classes are recompiled. Reading such a constant from another
     * class does not trigger initialization of this class.
     */
    public static final int STYLEABLE_011_INDEX_0 = 0;
    public static final int STYLEABLE_011_INDEX_1 = 1;
    public static final int STYLEABLE_011_INDEX_2 = 2;
    /**
     * Worked lookup: STYLEABLE_011[STYLEABLE_011_INDEX_3] reads position 3 and yields 2130968981.
     * That same value is position 1 of STYLEABLE_021, position 4 of STYLEABLE_046 and position 9
     * of STYLEABLE_071, which is why each array needs its own index constants.
     */
    public static final int STYLEABLE_011_INDEX_3 = 3;
    public static final int STYLEABLE_011_INDEX_4 = 4;
    public static final int STYLEABLE_011_INDEX_5 = 5;
    public static final int STYLEABLE_011_INDEX_6 = 6;
    /**
     * Position 7 is the last one, equal to STYLEABLE_011.length - 1. Inserting a value anywhere
     * earlier in the array would shift it, and this constant would then point at a different
     * element.
     */
    public static final int STYLEABLE_011_INDEX_7 = 7;
    /**
     * Only the array is declared for this group, with no position constants. Its four values are
     * an ascending run with a gap after 2130969584, since 2130969585 is not among them.
     */
    public static final int[] STYLEABLE_012 = new int[]{2130969583, 2130969584, 2130969586, 2130969587};
    /**
     * Three elements with constants 0 to 2. Example: STYLEABLE_013[STYLEABLE_013_INDEX_2] yields
     * 2130969258, the last element.
     */
    public static final int[] STYLEABLE_013 = new int[]{2130969256, 2130969257, 2130969258};
    public static final int STYLEABLE_013_INDEX_0 = 0;
    public static final int STYLEABLE_013_INDEX_1 = 1;
    public static final int STYLEABLE_013_INDEX_2 = 2;
    public static final int[] STYLEABLE_014 = new int[]{16843033, 2130969573, 2130969735, 2130969736};
    public static final int[] STYLEABLE_015 = new int[]{16843074, 2130969731, 2130969732, 2130969733};
    public static final int[] STYLEABLE_016 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_017 = new int[]{16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968960, 2130968961, 2130968962, 2130968963, 2130968965, 2130968966, 2130968967, 2130968968, 2130968985, 2130969042, 2130969073, 2130969082, 2130969184, 2130969263, 2130969652, 2130969707};
    /**
     * The largest group without position constants. Here order is the only thing tying a position
     * to a value, so reordering or inserting values changes what every numeric position reads.
     */
    public static final int[] STYLEABLE_018 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968646, 2130968690, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968719, 2130968720, 2130968747, 2130968757, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130968837, 2130968839, 2130968850, 2130968890, 2130968938, 2130968943, 2130968944, 2130968950, 2130968955, 2130968972, 2130968973, 2130968977, 2130968978, 2130968980, 2130969109, 2130969128, 2130969266, 2130969267, 2130969268, 2130969269, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969433, 2130969434, 2130969435, 2130969462, 2130969464, 2130969490, 2130969492, 2130969493, 2130969494, 2130969519, 2130969524, 2130969526, 2130969527, 2130969561, 2130969562, 2130969615, 2130969675, 2130969677, 2130969678, 2130969679, 2130969681, 2130969682, 2130969683, 2130969684, 2130969695, 2130969696, 2130969752, 2130969753, 2130969755, 2130969756, 2130969791, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815};
    public static final int[] STYLEABLE_019 = new int[]{2130968654, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130969111, 2130969112, 2130969329, 2130969412, 2130969789, 2130969790};
    public static final int[] STYLEABLE_020 = new int[]{16843065, 2130969101, 2130969135, 2130969343, 2130969538, 2130969540, 2130969764, 2130969767, 2130969769};
    public static final int[] STYLEABLE_021 = new int[]{2130968662, 2130968981, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969104, 2130969403, 2130969426, 2130969428, 2130969429};
    public static final int[] STYLEABLE_022 = new int[]{16843072, 2130969151};
    /**
     * 22 elements, positions 0 to 21, while the constants below name positions 0 to 20. Position
     * 20 holds 2130969531 and position 21 holds 2130969534.
     */
    public static final int[] STYLEABLE_023 = new int[]{16843039, 16843040, 16843840, 2130968662, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130969089, 2130969286, 2130969287, 2130969288, 2130969426, 2130969428, 2130969429, 2130969432, 2130969531, 2130969534};
    /**
     * Worked lookup: STYLEABLE_023[STYLEABLE_023_INDEX_0] yields 16843039. Position 1 yields
     * 16843040, the next value in the ascending run.
     */
    public static final int STYLEABLE_023_INDEX_0 = 0;
    public static final int STYLEABLE_023_INDEX_1 = 1;
    public static final int STYLEABLE_023_INDEX_2 = 2;
    public static final int STYLEABLE_023_INDEX_3 = 3;
    public static final int STYLEABLE_023_INDEX_4 = 4;
    public static final int STYLEABLE_023_INDEX_5 = 5;
    public static final int STYLEABLE_023_INDEX_6 = 6;
    public static final int STYLEABLE_023_INDEX_7 = 7;
    public static final int STYLEABLE_023_INDEX_8 = 8;
    public static final int STYLEABLE_023_INDEX_9 = 9;
    public static final int STYLEABLE_023_INDEX_10 = 10;
    public static final int STYLEABLE_023_INDEX_11 = 11;
    public static final int STYLEABLE_023_INDEX_12 = 12;
    public static final int STYLEABLE_023_INDEX_13 = 13;
    public static final int STYLEABLE_023_INDEX_14 = 14;
    public static final int STYLEABLE_023_INDEX_15 = 15;
    public static final int STYLEABLE_023_INDEX_16 = 16;
    public static final int STYLEABLE_023_INDEX_17 = 17;
    public static final int STYLEABLE_023_INDEX_18 = 18;
    public static final int STYLEABLE_023_INDEX_19 = 19;
    /**
     * Names position 20, which yields 2130969531. Position 21, the last element, 2130969534, has
     * no constant in this group.
     */
    public static final int STYLEABLE_023_INDEX_20 = 20;
    public static final int[] STYLEABLE_024 = new int[]{2130968630};
    public static final int[] STYLEABLE_025 = new int[]{16843071, 16843072, 2130968723, 2130968724, 2130968725, 2130968727, 2130968728, 2130968729, 2130968881, 2130968882, 2130968884, 2130968885, 2130968887};
    /**
     * 42 elements, positions 0 to 41. The first seven values come below 2130968576 and the
     * remaining 35 above it.
     */
    public static final int[] STYLEABLE_026 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968750, 2130968751, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968773, 2130968774, 2130968775, 2130968777, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968998, 2130969102, 2130969115, 2130969120, 2130969506, 2130969531, 2130969534, 2130969542, 2130969697, 2130969712};
    public static final int STYLEABLE_026_INDEX_0 = 0;
    public static final int STYLEABLE_026_INDEX_1 = 1;
    public static final int STYLEABLE_026_INDEX_2 = 2;
    public static final int STYLEABLE_026_INDEX_3 = 3;
    public static final int STYLEABLE_026_INDEX_4 = 4;
    public static final int STYLEABLE_026_INDEX_5 = 5;
    public static final int STYLEABLE_026_INDEX_6 = 6;
    public static final int STYLEABLE_026_INDEX_7 = 7;
    public static final int STYLEABLE_026_INDEX_8 = 8;
    public static final int STYLEABLE_026_INDEX_9 = 9;
    public static final int STYLEABLE_026_INDEX_10 = 10;
    public static final int STYLEABLE_026_INDEX_11 = 11;
    public static final int STYLEABLE_026_INDEX_12 = 12;
    public static final int STYLEABLE_026_INDEX_13 = 13;
    public static final int STYLEABLE_026_INDEX_14 = 14;
    public static final int STYLEABLE_026_INDEX_15 = 15;
    public static final int STYLEABLE_026_INDEX_16 = 16;
    public static final int STYLEABLE_026_INDEX_17 = 17;
    public static final int STYLEABLE_026_INDEX_18 = 18;
    public static final int STYLEABLE_026_INDEX_19 = 19;
    public static final int STYLEABLE_026_INDEX_20 = 20;
    public static final int STYLEABLE_026_INDEX_21 = 21;
    public static final int STYLEABLE_026_INDEX_22 = 22;
    public static final int STYLEABLE_026_INDEX_23 = 23;
    public static final int STYLEABLE_026_INDEX_24 = 24;
    public static final int STYLEABLE_026_INDEX_25 = 25;
    public static final int STYLEABLE_026_INDEX_26 = 26;
    public static final int STYLEABLE_026_INDEX_27 = 27;
    public static final int STYLEABLE_026_INDEX_28 = 28;
    public static final int STYLEABLE_026_INDEX_29 = 29;
    public static final int STYLEABLE_026_INDEX_30 = 30;
    public static final int STYLEABLE_026_INDEX_31 = 31;
    public static final int STYLEABLE_026_INDEX_32 = 32;
    public static final int STYLEABLE_026_INDEX_33 = 33;
    public static final int STYLEABLE_026_INDEX_34 = 34;
    public static final int STYLEABLE_026_INDEX_35 = 35;
    public static final int STYLEABLE_026_INDEX_36 = 36;
    /**
     * The constants for this array name positions 0 to 37 and then 39 to 41. Position 37 holds
     * 2130969531 and position 38 holds 2130969534, the same pair that STYLEABLE_079 names at
     * positions 0 and 1.
     */
    public static final int STYLEABLE_026_INDEX_37 = 37;
    public static final int STYLEABLE_026_INDEX_39 = 39;
    public static final int STYLEABLE_026_INDEX_40 = 40;
    /**
     * Position 41 is the last element, so STYLEABLE_026[STYLEABLE_026_INDEX_41] yields 2130969712,
     * and STYLEABLE_026.length is 42.
     */
    public static final int STYLEABLE_026_INDEX_41 = 41;
    /**
     * Seven elements, all named by the constants below. 2130969528 and 2130969553 sit at positions
     * 4 and 6 here but at positions 1 and 2 of STYLEABLE_072, so the two groups' constants must
     * not be swapped.
     */
    public static final int[] STYLEABLE_027 = new int[]{2130968749, 2130968769, 2130968770, 2130968771, 2130969528, 2130969551, 2130969553};
    public static final int STYLEABLE_027_INDEX_0 = 0;
    public static final int STYLEABLE_027_INDEX_1 = 1;
    public static final int STYLEABLE_027_INDEX_2 = 2;
    public static final int STYLEABLE_027_INDEX_3 = 3;
    public static final int STYLEABLE_027_INDEX_4 = 4;
    public static final int STYLEABLE_027_INDEX_5 = 5;
    public static final int STYLEABLE_027_INDEX_6 = 6;
    /**
     * Three ascending values with no position constants. 2130969137 is not among them, but it is
     * position 1 of STYLEABLE_066.
     */
    public static final int[] STYLEABLE_028 = new int[]{2130969136, 2130969138, 2130969139};
    /**
     * Two elements. STYLEABLE_029_INDEX_1 reads 2130968792, the last one.
     */
    public static final int[] STYLEABLE_029 = new int[]{2130968789, 2130968792};
    public static final int STYLEABLE_029_INDEX_0 = 0;
    public static final int STYLEABLE_029_INDEX_1 = 1;
    /**
     * Three elements. STYLEABLE_030_INDEX_1 reads 2130969317, the same value that forms the whole
     * of STYLEABLE_102.
     */
    public static final int[] STYLEABLE_030 = new int[]{2130968790, 2130969317, 2130969529};
    public static final int STYLEABLE_030_INDEX_0 = 0;
    public static final int STYLEABLE_030_INDEX_1 = 1;
    public static final int STYLEABLE_030_INDEX_2 = 2;
    /**
     * 23 elements with no position constants. Its values include 2130969737, which is also
     * position 27 of STYLEABLE_001.
     */
    public static final int[] STYLEABLE_031 = new int[]{2130968804, 2130968805, 2130968806, 2130968888, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969027, 2130969084, 2130969333, 2130969514, 2130969516, 2130969590, 2130969737, 2130969739, 2130969740, 2130969747, 2130969751};
    public static final int[] STYLEABLE_032 = new int[]{2130969194, 2130969195};
    public static final int[] STYLEABLE_033 = new int[]{16843173, 16843551, 16844359, 2130968631, 2130969180};
    public static final int[] STYLEABLE_034 = new int[]{16843015, 2130968714, 2130968721, 2130968722};
    /**
     * A long array with no position constants. It shares long runs, such as 2130969196 onward,
     * with STYLEABLE_036, STYLEABLE_038 and STYLEABLE_063. The lengths and leading values differ,
     * though, so one array's positions do not carry over to the others.
     */
    public static final int[] STYLEABLE_035 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968636, 2130968672, 2130968673, 2130968674, 2130968742, 2130968870, 2130968871, 2130968959, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969092, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969254, 2130969259, 2130969393, 2130969394, 2130969441, 2130969449, 2130969455, 2130969484, 2130969485, 2130969486, 2130969772, 2130969774, 2130969776, 2130969796};
    public static final int[] STYLEABLE_036 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968672, 2130968673, 2130968674, 2130968742, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968867, 2130968870, 2130968871, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969092, 2130969188, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969254, 2130969255, 2130969259};
    public static final int[] STYLEABLE_037 = new int[]{2130968873, 2130969454};
    public static final int[] STYLEABLE_038 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968636, 2130968672, 2130968673, 2130968674, 2130968742, 2130968866, 2130968870, 2130968871, 2130968936, 2130968959, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969092, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969254, 2130969259, 2130969393, 2130969394, 2130969441, 2130969449, 2130969455, 2130969486, 2130969774, 2130969776};
    public static final int[] STYLEABLE_039 = new int[]{2130969179, 2130969588};
    public static final int[] STYLEABLE_040 = new int[]{16842931, 2130969191, 2130969192, 2130969193, 2130969242, 2130969252, 2130969253};
    public static final int[] STYLEABLE_041 = new int[]{2130968644, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968919, 2130968920, 2130968921, 2130969339};
    public static final int[] STYLEABLE_042 = new int[]{2130968642, 2130968643, 2130968671, 2130968812, 2130968964, 2130969088, 2130969560, 2130969719};
    /**
     * A single value, 2130968981, the same one that STYLEABLE_011_INDEX_3 reads from
     * STYLEABLE_011. Here it can be reached only at position 0.
     */
    public static final int[] STYLEABLE_043 = new int[]{2130968981};
    public static final int[] STYLEABLE_044 = new int[]{2130968803, 2130968981, 2130969021, 2130969102, 2130969542, 2130969547};
    public static final int[] STYLEABLE_045 = new int[]{2130968675, 2130968676};
    public static final int STYLEABLE_045_INDEX_0 = 0;
    public static final int STYLEABLE_045_INDEX_1 = 1;
    /**
     * 17 elements, positions 0 to 16. Worked lookup: STYLEABLE_046[STYLEABLE_046_INDEX_4] yields
     * 2130968981.
     */
    public static final int[] STYLEABLE_046 = new int[]{16842766, 2130968662, 2130968663, 2130968689, 2130968981, 2130968998, 2130969033, 2130969034, 2130969102, 2130969113, 2130969332, 2130969480, 2130969506, 2130969531, 2130969534, 2130969542, 2130969785};
    /**
     * Reads 16842766, the only value in this array below 2130968576. STYLEABLE_084, STYLEABLE_085
     * and STYLEABLE_111 also contain it.
     */
    public static final int STYLEABLE_046_INDEX_0 = 0;
    public static final int STYLEABLE_046_INDEX_1 = 1;
    public static final int STYLEABLE_046_INDEX_2 = 2;
    public static final int STYLEABLE_046_INDEX_3 = 3;
    public static final int STYLEABLE_046_INDEX_4 = 4;
    public static final int STYLEABLE_046_INDEX_5 = 5;
    public static final int STYLEABLE_046_INDEX_6 = 6;
    public static final int STYLEABLE_046_INDEX_7 = 7;
    public static final int STYLEABLE_046_INDEX_8 = 8;
    public static final int STYLEABLE_046_INDEX_9 = 9;
    public static final int STYLEABLE_046_INDEX_10 = 10;
    public static final int STYLEABLE_046_INDEX_11 = 11;
    public static final int STYLEABLE_046_INDEX_12 = 12;
    /**
     * The named positions jump from 12 to 15. Position 13 holds 2130969531 and position 14 holds
     * 2130969534, and STYLEABLE_046_INDEX_15 reads 2130969542.
     */
    public static final int STYLEABLE_046_INDEX_15 = 15;
    public static final int STYLEABLE_046_INDEX_16 = 16;
    /**
     * A one-element array whose value, 2130968675, is also position 0 of STYLEABLE_045. So
     * STYLEABLE_045_INDEX_0 and STYLEABLE_047_INDEX_0 are both 0 and read the same value from
     * their own arrays.
     */
    public static final int[] STYLEABLE_047 = new int[]{2130968675};
    public static final int STYLEABLE_047_INDEX_0 = 0;
    /**
     * Two elements. STYLEABLE_048_INDEX_1 reads 2130969264.
     */
    public static final int[] STYLEABLE_048 = new int[]{2130969168, 2130969264};
    public static final int STYLEABLE_048_INDEX_0 = 0;
    public static final int STYLEABLE_048_INDEX_1 = 1;
    /**
     * Seven consecutive values, 2130969074 through 2130969080, with no gaps and no position
     * constants.
     */
    public static final int[] STYLEABLE_049 = new int[]{2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080};
    public static final int[] STYLEABLE_050 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969072, 2130969081, 2130969082, 2130969083, 2130969781};
    /**
     * Three elements, all named. STYLEABLE_051_INDEX_2 reads 2130969085, the only value here above
     * 2130968576.
     */
    public static final int[] STYLEABLE_051 = new int[]{16843017, 16843264, 2130969085};
    public static final int STYLEABLE_051_INDEX_0 = 0;
    public static final int STYLEABLE_051_INDEX_1 = 1;
    public static final int STYLEABLE_051_INDEX_2 = 2;
    /**
     * Three elements, compared with the two in STYLEABLE_053 below. Position 1 is 16842960 here
     * but 16842961 there, because this array has an extra value in the middle.
     */
    public static final int[] STYLEABLE_052 = new int[]{16842755, 16842960, 16842961};
    /**
     * Drops the middle value of STYLEABLE_052. Its position 1 therefore matches position 2 of that
     * array.
     */
    public static final int[] STYLEABLE_053 = new int[]{16842755, 16842961};
    public static final int[] STYLEABLE_054 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_055 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_056 = new int[]{2130968633, 2130968686, 2130968707, 2130968889, 2130968909, 2130969129, 2130969130, 2130969131, 2130969132, 2130969424, 2130969508, 2130969509, 2130969511, 2130969798};
    public static final int[] STYLEABLE_057 = new int[]{2130969286, 2130969287, 2130969288, 2130969426, 2130969428, 2130969429, 2130969432};
    public static final int[] STYLEABLE_058 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968911, 2130969087, 2130969393, 2130969395, 2130969772, 2130969774, 2130969776};
    /**
     * 21 elements. Positions 0 to 15 match STYLEABLE_061 value for value, but position 16 holds
     * 2130969800 here and 2130969799 there, so the tail of each array is offset by one.
     */
    public static final int[] STYLEABLE_059 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968911, 2130969087, 2130969393, 2130969395, 2130969774, 2130969776, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804};
    public static final int[] STYLEABLE_060 = new int[]{2130968911, 2130968959, 2130969087, 2130969177, 2130969395, 2130969441, 2130969443, 2130969444, 2130969445, 2130969446, 2130969554, 2130969774};
    /**
     * Ends at 2130969803, while STYLEABLE_059 ends at 2130969804. Both arrays have length 21, so
     * only their contents differ, not their valid index range.
     */
    public static final int[] STYLEABLE_061 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968911, 2130969087, 2130969393, 2130969395, 2130969774, 2130969776, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803};
    public static final int[] STYLEABLE_062 = new int[]{2130969087, 2130969395, 2130969396, 2130969397, 2130969414, 2130969416, 2130969417, 2130969778, 2130969779, 2130969780, 2130969793, 2130969794, 2130969795};
    public static final int[] STYLEABLE_063 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968672, 2130968673, 2130968674, 2130968742, 2130968870, 2130968871, 2130969092, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969254, 2130969259, 2130969331, 2130969335, 2130969342, 2130969346};
    public static final int[] STYLEABLE_064 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968948, 2130968953, 2130969336, 2130969541};
    public static final int[] STYLEABLE_065 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_066 = new int[]{2130969133, 2130969137};
    public static final int[] STYLEABLE_067 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_068 = new int[]{2130968655, 2130968656, 2130968657, 2130968658};
    public static final int[] STYLEABLE_069 = new int[]{2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294};
    /**
     * Four elements with constants 0 to 3. STYLEABLE_070_INDEX_0 reads 16843296, and
     * STYLEABLE_070_INDEX_3 reads 2130969549.
     */
    public static final int[] STYLEABLE_070 = new int[]{16843296, 16843916, 2130969548, 2130969549};
    public static final int STYLEABLE_070_INDEX_0 = 0;
    public static final int STYLEABLE_070_INDEX_1 = 1;
    public static final int STYLEABLE_070_INDEX_2 = 2;
    public static final int STYLEABLE_070_INDEX_3 = 3;
    /**
     * 21 elements, positions 0 to 20. Positions 1 to 4 hold 16843191 to 16843194, the same four
     * values that open STYLEABLE_074 at positions 0 to 3.
     */
    public static final int[] STYLEABLE_071 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968662, 2130968663, 2130968897, 2130968981, 2130969114, 2130969116, 2130969117, 2130969118, 2130969121, 2130969122, 2130969506, 2130969531, 2130969534, 2130969591, 2130969592};
    public static final int STYLEABLE_071_INDEX_0 = 0;
    public static final int STYLEABLE_071_INDEX_1 = 1;
    public static final int STYLEABLE_071_INDEX_2 = 2;
    public static final int STYLEABLE_071_INDEX_3 = 3;
    public static final int STYLEABLE_071_INDEX_4 = 4;
    public static final int STYLEABLE_071_INDEX_5 = 5;
    public static final int STYLEABLE_071_INDEX_6 = 6;
    public static final int STYLEABLE_071_INDEX_7 = 7;
    public static final int STYLEABLE_071_INDEX_8 = 8;
    public static final int STYLEABLE_071_INDEX_9 = 9;
    public static final int STYLEABLE_071_INDEX_10 = 10;
    public static final int STYLEABLE_071_INDEX_11 = 11;
    public static final int STYLEABLE_071_INDEX_12 = 12;
    public static final int STYLEABLE_071_INDEX_13 = 13;
    public static final int STYLEABLE_071_INDEX_14 = 14;
    public static final int STYLEABLE_071_INDEX_15 = 15;
    public static final int STYLEABLE_071_INDEX_16 = 16;
    /**
     * The named positions jump from 16 to 19. Position 17 holds 2130969531 and position 18 holds
     * 2130969534. STYLEABLE_071_INDEX_19 reads 2130969591, and INDEX_20 reads 2130969592, the last
     * element.
     */
    public static final int STYLEABLE_071_INDEX_19 = 19;
    public static final int STYLEABLE_071_INDEX_20 = 20;
    /**
     * Three elements, all named. Two of its values, 2130969528 and 2130969553, also appear in
     * STYLEABLE_027 at positions 4 and 6.
     */
    public static final int[] STYLEABLE_072 = new int[]{2130968748, 2130969528, 2130969553};
    public static final int STYLEABLE_072_INDEX_0 = 0;
    public static final int STYLEABLE_072_INDEX_1 = 1;
    public static final int STYLEABLE_072_INDEX_2 = 2;
    /**
     * Ten elements. The constants below name positions 1 to 4 and 6 to 9. Position 0 holds
     * 16843277 and position 5 holds 2130969410.
     */
    public static final int[] STYLEABLE_073 = new int[]{16843277, 2130968924, 2130968925, 2130968926, 2130968927, 2130969410, 2130969491, 2130969816, 2130969817, 2130969818};
    /**
     * Reads 2130968924, the first of four consecutive values at positions 1 to 4.
     */
    public static final int STYLEABLE_073_INDEX_1 = 1;
    public static final int STYLEABLE_073_INDEX_2 = 2;
    public static final int STYLEABLE_073_INDEX_3 = 3;
    public static final int STYLEABLE_073_INDEX_4 = 4;
    /**
     * Reads 2130969491. Position 5, just before it, holds 2130969410.
     */
    public static final int STYLEABLE_073_INDEX_6 = 6;
    public static final int STYLEABLE_073_INDEX_7 = 7;
    public static final int STYLEABLE_073_INDEX_8 = 8;
    public static final int STYLEABLE_073_INDEX_9 = 9;
    /**
     * Ten elements, all named by the constants below. STYLEABLE_074_INDEX_9 reads 2130969174,
     * which is also the last value of STYLEABLE_094.
     */
    public static final int[] STYLEABLE_074 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969149, 2130969161, 2130969162, 2130969169, 2130969170, 2130969174};
    public static final int STYLEABLE_074_INDEX_0 = 0;
    public static final int STYLEABLE_074_INDEX_1 = 1;
    public static final int STYLEABLE_074_INDEX_2 = 2;
    public static final int STYLEABLE_074_INDEX_3 = 3;
    public static final int STYLEABLE_074_INDEX_4 = 4;
    public static final int STYLEABLE_074_INDEX_5 = 5;
    public static final int STYLEABLE_074_INDEX_6 = 6;
    public static final int STYLEABLE_074_INDEX_7 = 7;
    public static final int STYLEABLE_074_INDEX_8 = 8;
    public static final int STYLEABLE_074_INDEX_9 = 9;
    /**
     * Thirteen elements with no position constants. It contains the pairs 2130969531, 2130969534
     * and 2130969591, 2130969592, both of which also appear at the end of STYLEABLE_071.
     */
    public static final int[] STYLEABLE_075 = new int[]{16843237, 2130968726, 2130968750, 2130968752, 2130968753, 2130968754, 2130968755, 2130969506, 2130969531, 2130969534, 2130969585, 2130969591, 2130969592};
    /**
     * Three elements. STYLEABLE_076_INDEX_1 reads 2130968741, while STYLEABLE_078_INDEX_1 reads
     * 2130969786. The two arrays share first and last values but not their middle positions.
     */
    public static final int[] STYLEABLE_076 = new int[]{2130968721, 2130968741, 2130969786};
    public static final int STYLEABLE_076_INDEX_0 = 0;
    public static final int STYLEABLE_076_INDEX_1 = 1;
    public static final int STYLEABLE_076_INDEX_2 = 2;
    public static final int[] STYLEABLE_077 = new int[]{2130968949, 2130968951, 2130968952, 2130968954, 2130969185};
    /**
     * Two elements, without the middle value of STYLEABLE_076. Its position 1 matches position 2
     * of that array.
     */
    public static final int[] STYLEABLE_078 = new int[]{2130968721, 2130969786};
    public static final int STYLEABLE_078_INDEX_0 = 0;
    public static final int STYLEABLE_078_INDEX_1 = 1;
    /**
     * Names both positions of a two-element array: 0 reads 2130969531 and 1 reads 2130969534. That
     * pair also sits unnamed inside STYLEABLE_023, STYLEABLE_026, STYLEABLE_046, STYLEABLE_071 and
     * STYLEABLE_125.
     */
    public static final int[] STYLEABLE_079 = new int[]{2130969531, 2130969534};
    public static final int STYLEABLE_079_INDEX_0 = 0;
    public static final int STYLEABLE_079_INDEX_1 = 1;
    /**
     * Three elements that match STYLEABLE_081 at positions 1 and 2. They differ only at position
     * 0: 16843958 here and 16842804 there.
     */
    public static final int[] STYLEABLE_080 = new int[]{16843958, 16844159, 2130969263};
    public static final int STYLEABLE_080_INDEX_0 = 0;
    public static final int STYLEABLE_080_INDEX_1 = 1;
    public static final int STYLEABLE_080_INDEX_2 = 2;
    public static final int[] STYLEABLE_081 = new int[]{16842804, 16844159, 2130969263};
    public static final int STYLEABLE_081_INDEX_0 = 0;
    public static final int STYLEABLE_081_INDEX_1 = 1;
    public static final int STYLEABLE_081_INDEX_2 = 2;
    public static final int[] STYLEABLE_082 = new int[]{2130968791, 2130969178};
    /**
     * Five elements, all named. STYLEABLE_083_INDEX_2 reads 2130969403, which is also position 8
     * of STYLEABLE_021.
     */
    public static final int[] STYLEABLE_083 = new int[]{2130969282, 2130969284, 2130969403, 2130969600, 2130969738};
    public static final int STYLEABLE_083_INDEX_0 = 0;
    public static final int STYLEABLE_083_INDEX_1 = 1;
    public static final int STYLEABLE_083_INDEX_2 = 2;
    public static final int STYLEABLE_083_INDEX_3 = 3;
    public static final int STYLEABLE_083_INDEX_4 = 4;
    public static final int[] STYLEABLE_084 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 elements with no position constants. Positions 0 to 12 hold values below 2130968576 and
     * positions 13 to 22 hold values above it.
     */
    public static final int[] STYLEABLE_085 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968874, 2130969121, 2130969122, 2130969413, 2130969539, 2130969758};
    public static final int[] STYLEABLE_086 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969479, 2130969593};
    public static final int[] STYLEABLE_087 = new int[]{2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352};
    public static final int[] STYLEABLE_088 = new int[]{2130968635, 2130968636, 2130968959, 2130969392, 2130969394, 2130969441, 2130969484, 2130969485, 2130969486, 2130969774};
    public static final int[] STYLEABLE_089 = new int[]{2130969415, 2130969418};
    public static final int[] STYLEABLE_090 = new int[]{2130968639, 2130968910, 2130969188, 2130969353, 2130969393, 2130969543};
    public static final int[] STYLEABLE_091 = new int[]{2130968928, 2130969189};
    public static final int[] STYLEABLE_092 = new int[]{2130969649, 2130969650, 2130969651};
    public static final int[] STYLEABLE_093 = new int[]{16843093, 16843097, 16843173, 2130969285, 2130969531};
    public static final int[] STYLEABLE_094 = new int[]{2130968662, 2130968981, 2130969147, 2130969148, 2130969153, 2130969154, 2130969158, 2130969159, 2130969160, 2130969172, 2130969173, 2130969174, 2130969183, 2130969337};
    public static final int[] STYLEABLE_095 = new int[]{2130969095, 2130969156, 2130969338, 2130969426, 2130969432};
    public static final int[] STYLEABLE_096 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968692, 2130968951, 2130968952, 2130968970, 2130968981, 2130969095, 2130969148, 2130969150, 2130969152, 2130969153, 2130969154, 2130969155, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969171, 2130969174, 2130969175, 2130969337, 2130969531, 2130969534, 2130969594, 2130969595, 2130969596, 2130969597, 2130969759};
    public static final int[] STYLEABLE_097 = new int[]{2130968788, 2130969647};
    public static final int[] STYLEABLE_098 = new int[]{2130968645, 2130968956, 2130968957, 2130968958, 2130969262, 2130969326, 2130969334, 2130969398, 2130969408, 2130969420, 2130969507, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969760, 2130969761, 2130969762};
    public static final int[] STYLEABLE_099 = new int[]{16843126, 16843465, 2130969423};
    public static final int[] STYLEABLE_100 = new int[]{2130969582};
    public static final int[] STYLEABLE_101 = new int[]{16842972, 16843551, 2130969230, 2130969393, 2130969796};
    public static final int[] STYLEABLE_102 = new int[]{2130969317};
    /**
     * The only valid position of the one-element STYLEABLE_102, reading 2130969317.
     */
    public static final int STYLEABLE_102_INDEX_0 = 0;
    public static final int[] STYLEABLE_103 = new int[]{2130969344, 2130969788};
    public static final int[] STYLEABLE_104 = new int[]{2130969425, 2130969431};
    public static final int[] STYLEABLE_105 = new int[]{16842948, 16842987, 16842993, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969190, 2130969505, 2130969559, 2130969574};
    public static final int[] STYLEABLE_106 = new int[]{2130969142};
    public static final int[] STYLEABLE_107 = new int[]{2130968682};
    /**
     * The only valid position of the one-element STYLEABLE_107, reading 2130968682.
     */
    public static final int STYLEABLE_107_INDEX_0 = 0;
    public static final int[] STYLEABLE_108 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968793, 2130968865, 2130968930, 2130969090, 2130969123, 2130969187, 2130969487, 2130969488, 2130969517, 2130969518, 2130969598, 2130969607, 2130969797};
    /**
     * Ten ascending values that skip 2130968897. So position 5 reads 2130968898, not the first
     * value plus 5, and positions must be taken from the constants below rather than worked out
     * from the values.
     */
    public static final int[] STYLEABLE_109 = new int[]{2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902};
    public static final int STYLEABLE_109_INDEX_0 = 0;
    public static final int STYLEABLE_109_INDEX_1 = 1;
    public static final int STYLEABLE_109_INDEX_2 = 2;
    public static final int STYLEABLE_109_INDEX_3 = 3;
    public static final int STYLEABLE_109_INDEX_4 = 4;
    public static final int STYLEABLE_109_INDEX_5 = 5;
    public static final int STYLEABLE_109_INDEX_6 = 6;
    public static final int STYLEABLE_109_INDEX_7 = 7;
    public static final int STYLEABLE_109_INDEX_8 = 8;
    public static final int STYLEABLE_109_INDEX_9 = 9;
    public static final int[] STYLEABLE_110 = new int[]{2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130969531, 2130969534, 2130969591, 2130969592};
    public static final int[] STYLEABLE_111 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969093, 2130969094, 2130969181, 2130969182, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969728, 2130969729, 2130969730, 2130969734, 2130969764, 2130969765, 2130969766, 2130969768};
    public static final int[] STYLEABLE_112 = new int[]{2130969556, 2130969557, 2130969558};
    /**
     * Eight elements, all named by the constants below. STYLEABLE_113_INDEX_6 reads 2130968981 and
     * STYLEABLE_113_INDEX_7 reads 2130969327.
     */
    public static final int[] STYLEABLE_113 = new int[]{16843039, 2130968613, 2130968637, 2130968659, 2130968662, 2130968663, 2130968981, 2130969327};
    public static final int STYLEABLE_113_INDEX_0 = 0;
    public static final int STYLEABLE_113_INDEX_1 = 1;
    public static final int STYLEABLE_113_INDEX_2 = 2;
    public static final int STYLEABLE_113_INDEX_3 = 3;
    public static final int STYLEABLE_113_INDEX_4 = 4;
    public static final int STYLEABLE_113_INDEX_5 = 5;
    public static final int STYLEABLE_113_INDEX_6 = 6;
    public static final int STYLEABLE_113_INDEX_7 = 7;
    public static final int[] STYLEABLE_114 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969463};
    public static final int[] STYLEABLE_115 = new int[]{16842960, 2130968872};
    /**
     * Same contents as STYLEABLE_008 but a separate array object, so writes to either are not seen
     * through the other field.
     */
    public static final int[] STYLEABLE_116 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A single element, 16843161, which also appears as position 1 of STYLEABLE_009 and position 0
     * of STYLEABLE_010.
     */
    public static final int[] STYLEABLE_117 = new int[]{16843161};
    public static final int[] STYLEABLE_118 = new int[]{2130968931};
    public static final int[] STYLEABLE_119 = new int[]{16843044, 16843045, 16843074, 2130969545, 2130969567, 2130969611, 2130969612, 2130969616, 2130969725, 2130969726, 2130969727, 2130969763, 2130969770, 2130969771};
    public static final int[] STYLEABLE_120 = new int[]{2130969786};
    public static final int[] STYLEABLE_121 = new int[]{16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_122 = new int[]{2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969642, 2130969644, 2130969645, 2130969646};
    /**
     * 16 elements, positions 0 to 15. The constants below name 0 to 10, then 12 and 14.
     */
    public static final int[] STYLEABLE_123 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969073, 2130969082, 2130969652, 2130969707};
    public static final int STYLEABLE_123_INDEX_0 = 0;
    public static final int STYLEABLE_123_INDEX_1 = 1;
    public static final int STYLEABLE_123_INDEX_2 = 2;
    public static final int STYLEABLE_123_INDEX_3 = 3;
    public static final int STYLEABLE_123_INDEX_4 = 4;
    public static final int STYLEABLE_123_INDEX_5 = 5;
    public static final int STYLEABLE_123_INDEX_6 = 6;
    public static final int STYLEABLE_123_INDEX_7 = 7;
    public static final int STYLEABLE_123_INDEX_8 = 8;
    public static final int STYLEABLE_123_INDEX_9 = 9;
    public static final int STYLEABLE_123_INDEX_10 = 10;
    /**
     * After INDEX_10 the named positions skip 11, which holds 16844165. INDEX_12 reads 2130969073.
     */
    public static final int STYLEABLE_123_INDEX_12 = 12;
    /**
     * Reads 2130969652. Position 13 holds 2130969082, and the last element, at position 15, holds
     * 2130969707, the only unnamed position at the end of this array.
     */
    public static final int STYLEABLE_123_INDEX_14 = 14;
    /**
     * The only valid position of the one-element STYLEABLE_124 is 0, and reading it yields
     * 2130969702.
     */
    public static final int[] STYLEABLE_124 = new int[]{2130969702};
    public static final int STYLEABLE_124_INDEX_0 = 0;
    /**
     * 67 elements, positions 0 to 66, the most index constants of any group here. Positions 0 to 6
     * hold the values below 2130968576, and the rest follow in ascending order.
     */
    public static final int[] STYLEABLE_125 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969012, 2130969097, 2130969098, 2130969099, 2130969100, 2130969105, 2130969106, 2130969107, 2130969108, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969451, 2130969452, 2130969453, 2130969476, 2130969477, 2130969478, 2130969531, 2130969534, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969604, 2130969605, 2130969606};
    /**
     * Worked lookup: STYLEABLE_125[STYLEABLE_125_INDEX_0] yields 16842766. INDEX_7 yields
     * 2130968696, the first value above 2130968576.
     */
    public static final int STYLEABLE_125_INDEX_0 = 0;
    public static final int STYLEABLE_125_INDEX_1 = 1;
    public static final int STYLEABLE_125_INDEX_2 = 2;
    public static final int STYLEABLE_125_INDEX_3 = 3;
    public static final int STYLEABLE_125_INDEX_4 = 4;
    public static final int STYLEABLE_125_INDEX_5 = 5;
    public static final int STYLEABLE_125_INDEX_6 = 6;
    public static final int STYLEABLE_125_INDEX_7 = 7;
    public static final int STYLEABLE_125_INDEX_8 = 8;
    public static final int STYLEABLE_125_INDEX_9 = 9;
    public static final int STYLEABLE_125_INDEX_10 = 10;
    public static final int STYLEABLE_125_INDEX_11 = 11;
    public static final int STYLEABLE_125_INDEX_12 = 12;
    public static final int STYLEABLE_125_INDEX_13 = 13;
    public static final int STYLEABLE_125_INDEX_14 = 14;
    public static final int STYLEABLE_125_INDEX_15 = 15;
    public static final int STYLEABLE_125_INDEX_16 = 16;
    public static final int STYLEABLE_125_INDEX_17 = 17;
    public static final int STYLEABLE_125_INDEX_18 = 18;
    public static final int STYLEABLE_125_INDEX_19 = 19;
    public static final int STYLEABLE_125_INDEX_20 = 20;
    public static final int STYLEABLE_125_INDEX_21 = 21;
    public static final int STYLEABLE_125_INDEX_22 = 22;
    public static final int STYLEABLE_125_INDEX_23 = 23;
    public static final int STYLEABLE_125_INDEX_24 = 24;
    public static final int STYLEABLE_125_INDEX_25 = 25;
    public static final int STYLEABLE_125_INDEX_26 = 26;
    public static final int STYLEABLE_125_INDEX_27 = 27;
    public static final int STYLEABLE_125_INDEX_28 = 28;
    public static final int STYLEABLE_125_INDEX_29 = 29;
    public static final int STYLEABLE_125_INDEX_30 = 30;
    public static final int STYLEABLE_125_INDEX_31 = 31;
    public static final int STYLEABLE_125_INDEX_32 = 32;
    public static final int STYLEABLE_125_INDEX_33 = 33;
    public static final int STYLEABLE_125_INDEX_34 = 34;
    public static final int STYLEABLE_125_INDEX_35 = 35;
    public static final int STYLEABLE_125_INDEX_36 = 36;
    public static final int STYLEABLE_125_INDEX_37 = 37;
    public static final int STYLEABLE_125_INDEX_38 = 38;
    public static final int STYLEABLE_125_INDEX_39 = 39;
    public static final int STYLEABLE_125_INDEX_40 = 40;
    public static final int STYLEABLE_125_INDEX_41 = 41;
    public static final int STYLEABLE_125_INDEX_42 = 42;
    public static final int STYLEABLE_125_INDEX_43 = 43;
    public static final int STYLEABLE_125_INDEX_44 = 44;
    public static final int STYLEABLE_125_INDEX_45 = 45;
    public static final int STYLEABLE_125_INDEX_46 = 46;
    public static final int STYLEABLE_125_INDEX_47 = 47;
    public static final int STYLEABLE_125_INDEX_48 = 48;
    public static final int STYLEABLE_125_INDEX_49 = 49;
    public static final int STYLEABLE_125_INDEX_50 = 50;
    public static final int STYLEABLE_125_INDEX_51 = 51;
    public static final int STYLEABLE_125_INDEX_52 = 52;
    public static final int STYLEABLE_125_INDEX_53 = 53;
    public static final int STYLEABLE_125_INDEX_54 = 54;
    public static final int STYLEABLE_125_INDEX_55 = 55;
    public static final int STYLEABLE_125_INDEX_56 = 56;
    /**
     * The named positions jump from 56 to 59. Position 57 holds 2130969531 and position 58 holds
     * 2130969534, and INDEX_59 reads 2130969577.
     */
    public static final int STYLEABLE_125_INDEX_59 = 59;
    public static final int STYLEABLE_125_INDEX_60 = 60;
    public static final int STYLEABLE_125_INDEX_61 = 61;
    public static final int STYLEABLE_125_INDEX_62 = 62;
    public static final int STYLEABLE_125_INDEX_63 = 63;
    public static final int STYLEABLE_125_INDEX_64 = 64;
    public static final int STYLEABLE_125_INDEX_65 = 65;
    /**
     * Position 66 is the last, so STYLEABLE_125[STYLEABLE_125_INDEX_66] yields 2130969606, and the
     * array length is 67.
     */
    public static final int STYLEABLE_125_INDEX_66 = 66;
    /**
     * Three elements, all named. INDEX_0 reads 16842804, which also opens STYLEABLE_016,
     * STYLEABLE_017 and STYLEABLE_081.
     */
    public static final int[] STYLEABLE_126 = new int[]{16842804, 2130968996, 2130968997};
    public static final int STYLEABLE_126_INDEX_0 = 0;
    public static final int STYLEABLE_126_INDEX_1 = 1;
    public static final int STYLEABLE_126_INDEX_2 = 2;
    /**
     * Thirty elements with no position constants. Its run 2130968875 to 2130968880 also appears in
     * STYLEABLE_001 at positions 3 to 8, but here at positions 5 to 10.
     */
    public static final int[] STYLEABLE_127 = new int[]{16842927, 16843072, 2130968715, 2130968801, 2130968802, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130969281, 2130969283, 2130969328, 2130969337, 2130969401, 2130969402, 2130969463, 2130969599, 2130969601, 2130969602, 2130969737, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969748, 2130969749};
    public static final int[] STYLEABLE_128 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968662};
    public static final int[] STYLEABLE_129 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969772};
    public static final int[] STYLEABLE_130 = new int[]{16842960, 2130968652, 2130968868, 2130968869, 2130968975, 2130969189, 2130969390, 2130969441, 2130969575, 2130969773, 2130969775};
    public static final int[] STYLEABLE_131 = new int[]{2130968872, 2130969500, 2130969501, 2130969502, 2130969503};
    public static final int[] STYLEABLE_132 = new int[]{16842752, 16842970, 2130969427, 2130969430, 2130969717};
    public static final int[] STYLEABLE_133 = new int[]{16842964, 2130968662, 2130968663};
    /**
     * A single element, 16842948. The same value is position 0 of STYLEABLE_035 and STYLEABLE_063,
     * but position 1 of STYLEABLE_064.
     */
    public static final int[] STYLEABLE_134 = new int[]{16842948};
    /**
     * Three elements with no position constants. Its first value, 16842960, is position 1 of
     * STYLEABLE_052, and its last two, 16842994 and 16842995, are consecutive.
     */
    public static final int[] STYLEABLE_135 = new int[]{16842960, 16842994, 16842995};
}
