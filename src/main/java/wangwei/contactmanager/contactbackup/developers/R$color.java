package wangwei.contactmanager.contactbackup.developers;

public abstract class R$color {
    public static int black = 2131034145;
    public static int blackLight = 2131034146;
    public static int ic_launcher_background = 2131034224;
    public static int orange = 2131034881;
    public static int splash_text_color = 2131034896;
    public static int status_bar_color = 2131034897;
    public static int transparent = 2131034906;
    public static int white = 2131034907;
    public static int white_opacity = 2131034908;
}
