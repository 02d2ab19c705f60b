package wangwei.contactmanager.contactbackup.developers;

public abstract class R$dimen {
    public static int recycler_decoration_height = 2131101205;
}
