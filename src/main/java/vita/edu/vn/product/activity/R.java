package vita.edu.vn.product.activity;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int font_size_text_detail=0x7f040003;
        public static final int font_size_text_group=0x7f040002;
    }
    public static final class drawable {
        public static final int animal_world=0x7f020000;
        public static final int ic_launcher=0x7f02002c;
        public static final int teach_baby_math=0x7f020036;
    }
    public static final class id {
        public static final int action_settings=0x7f09001d;
        public static final int imgProduct=0x7f09001b;
        public static final int lblListHeader=0x7f09001a;
        public static final int lblListItem=0x7f09001c;
        public static final int lvExp=0x7f09000d;
    }
    public static final class layout {
        public static final int activity_prouduct_main=0x7f030001;
        public static final int fragment_main=0x7f030002;
        public static final int list_product_group=0x7f030008;
        public static final int list_product_item=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int group_1_item_1_name=0x7f050005;
        public static final int group_1_item_1_url=0x7f050006;
        public static final int group_2_item_1_name=0x7f050007;
        public static final int group_2_item_1_url=0x7f050008;
        public static final int group_header_1=0x7f050003;
        public static final int group_header_2=0x7f050004;
        public static final int hello_world=0x7f050001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060002;
        public static final int MyActionBar=0x7f060001;
        public static final int MyTheme=0x7f060000;
    }
}
