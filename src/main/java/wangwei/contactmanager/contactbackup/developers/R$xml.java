package wangwei.contactmanager.contactbackup.developers;

public abstract class R$xml {
    public static int backup_rules = 2132017152;
    public static int data_extraction_rules = 2132017153;
    public static int file_paths = 2132017154;
    public static int remote_config_defaults = 2132017157;
}
