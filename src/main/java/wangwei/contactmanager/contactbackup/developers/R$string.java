package wangwei.contactmanager.contactbackup.developers;

public abstract class R$string {
    public static int app_name = 2131820572;
    public static int backup_contact = 2131820575;
    public static int contact = 2131820611;
    public static int contact_without_number = 2131820612;
    public static int contacts = 2131820613;
    public static int download_successful_restarting_app_in_5_seconds = 2131820616;
    public static int duplicate_contact_remover = 2131820617;
    public static int error_could_not_load_the_image = 2131820619;
    public static int error_did_not_find_any_content = 2131820620;
    public static int extract_photo_contacts = 2131820623;
    public static int gcm_defaultSenderId = 2131820629;
    public static int google_api_key = 2131820630;
    public static int google_app_id = 2131820631;
    public static int google_crash_reporting_api_key = 2131820632;
    public static int google_storage_bucket = 2131820633;
    public static int main_text = 2131820662;
    public static int project_id = 2131820766;
    public static int qr_code_generator = 2131820767;
    public static int something_went_wrong_updating = 2131820781;
    public static int splash_text = 2131820782;
}
