package android.support.transition;

/**
 * Resource id constants; each value must match the app's resource table.
 */
public final class R$id {
    public static final int transition_current_scene = 0x7f100026;
    public static final int transition_scene_layoutid_cache = 0x7f100027;
    
    public R$id() {
        super();
    }
}
