package wangwei.contactmanager.contactbackup.developers;

public abstract class R$layout {
    public static int activity_contact_backup = 2131492892;
    public static int activity_contact_details = 2131492893;
    public static int activity_contact_information_list = 2131492894;
    public static int activity_contact_save_to_scan_card = 2131492895;
    public static int activity_contact_without_number = 2131492896;
    public static int activity_duplicate_contact_remover = 2131492897;
    public static int activity_extract_photo_contact = 2131492898;
    public static int activity_generator_qr_contact = 2131492899;
    public static int activity_main = 2131492900;
    public static int activity_merge_duplicate_contact = 2131492901;
    public static int activity_qrcode_history = 2131492902;
    public static int activity_scan_to_contact = 2131492903;
    public static int activity_splash = 2131492904;
    public static int application_exit_dialog = 2131492906;
    public static int application_update_dialog = 2131492907;
    public static int contact_backup_item = 2131492910;
    public static int contact_duplicate_inner_item = 2131492911;
    public static int contact_duplicate_item = 2131492912;
    public static int contact_header_item = 2131492913;
    public static int contact_item = 2131492914;
    public static int contact_photo_extract_item = 2131492915;
    public static int header_layout = 2131492933;
    public static int permission_dialog = 2131492994;
    public static int permission_item = 2131492995;
    public static int qr_barcode_layout = 2131492996;
    public static int qr_list_item = 2131492997;
    public static int update_dialog = 2131493005;
}
