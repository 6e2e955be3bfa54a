package net.fenvomex.edgeseek.app;

public final class R {
    public static final class drawable {
        public static int ic_launcher=0x7f07005d;
        public static int ic_sync=0x7f07005e;
        private drawable() {}
    }
    public static final class string {
        public static int accessibility_service_description=0x7f0c001b;
        public static int app_name=0x7f0c001d;
        private string() {}
    }
    public static final class xml {
        public static int accessibility_service=0x7f0f0000;
        public static int backup_rules=0x7f0f0001;
        public static int data_extraction_rules=0x7f0f0002;
        private xml() {}
    }
    private R() {}
}
