package app.res4;

public final class AnimRes {
    public static final int in_from_down=2130772030;

    public static final int out_to_down=2130772040;

    public static final int tutorail_rotate=2130772071;
}
