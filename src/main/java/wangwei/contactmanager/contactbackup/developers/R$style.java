package wangwei.contactmanager.contactbackup.developers;

public abstract class R$style {
    public static int PermissionXDefaultDialog = 2131886390;
    public static int Theme_ContactManagerAndBackup = 2131886626;
}
