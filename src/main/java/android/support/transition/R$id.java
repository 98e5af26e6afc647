/*
 * Declares ten named integer constants with consecutive values, gathered in one final class.
 */
package android.support.transition;

public final class R$id {
    /**
     * Values rise by one per line through the last constant, so each name has its own distinct
     * integer.
     */
    public static final int ghost_view = 0x7f100020;
    public static final int parent_matrix = 0x7f100021;
    public static final int save_image_matrix = 0x7f100022;
    public static final int save_non_transition_alpha = 0x7f100023;
    public static final int save_scale_type = 0x7f100024;
    public static final int transition_transform = 0x7f100025;
    public static final int transition_current_scene = 0x7f100026;
    public static final int transition_scene_layoutid_cache = 0x7f100027;
    public static final int transition_layout_save = 0x7f100028;
    public static final int transition_position = 0x7f100029;
    
    /**
     * Instances hold no state, since every field is static.
     */
    public R$id() {
        super();
    }
}
