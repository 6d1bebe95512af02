package valneno.KahrabaMS;

public final class R {
    private R() {}
    public static final class color {
        public static int colorAccent=2131034155;
        public static int colorPrimary=2131034156;
        public static int colorPrimaryDark=2131034157;
        public static int colorfortest=2131034159;
        public static int ic_launcher_background=2131034183;
        private color() {}
    }
    public static final class dimen {
        public static int material_drawer_item_primary_text=2131099813;
        public static int material_drawer_item_secondary_text=2131099828;
        public static int navigation_drawer_width=2131099920;
        private dimen() {}
    }
    public static final class drawable {
        public static int arduinoads=2131165276;
        public static int banner=2131165279;
        public static int dialogtitle=2131165294;
        public static int down=2131165295;
        public static int elecbas=2131165296;
        public static int framquestion=2131165297;
        public static int ic_arrow_downward_black_24dp=2131165298;
        public static int ic_arrow_downward_white_48dp=2131165299;
        public static int ic_arrow_upward_black_24dp=2131165300;
        public static int ic_arrow_upward_white_48dp=2131165301;
        public static int ic_autorenew2_indigo_a700_48dp=2131165302;
        public static int ic_copyright_indigo_a700_48dp=2131165303;
        public static int ic_email_indigo_a700_48dp=2131165304;
        public static int ic_folder_special_indigo_a700_48dp=2131165305;
        public static int ic_layers_indigo_a700_48dp=2131165306;
        public static int ic_search_white_24dp=2131165310;
        public static int ic_share_indigo_a700_48dp=2131165311;
        public static int ic_star_half_indigo_a700_48dp=2131165312;
        public static int kahrabaads=2131165313;
        public static int laterdialog=2131165314;
        public static int laterrectactive=2131165315;
        public static int laterrectpressed=2131165316;
        public static int likedialog=2131165317;
        public static int likerectactive=2131165318;
        public static int likerectpressed=2131165319;
        public static int nobdads=2131165329;
        public static int speaksevenlang=2131165342;
        public static int up=2131165345;
        private drawable() {}
    }
    public static final class id {
        public static int LinearLayout1=2131230723;
        public static int ListViewsearch=2131230724;
        public static int about_img_item=2131230728;
        public static int action_search2=2131230779;
        public static int action_settings=2131230780;
        public static int ad_view_container=2131230784;
        public static int app_bar_search=2131230789;
        public static int bg=2131230794;
        public static int btnads=2131230797;
        public static int cathk=2131230800;
        public static int down=2131230830;
        public static int drawer_container=2131230831;
        public static int drawer_layout=2131230832;
        public static int elhikma=2131230834;
        public static int fav=2131230844;
        public static int frambg=2131230851;
        public static int frame_container=2131230852;
        public static int header2=2131230857;
        public static int header3=2131230858;
        public static int header4=2131230859;
        public static int headerimg=2131230860;
        public static int heroImageView=2131230861;
        public static int hkby=2131230862;
        public static int listView_about=2131230880;
        public static int menu_1=2131230931;
        public static int menu_2=2131230932;
        public static int menu_3=2131230933;
        public static int menu_4=2131230934;
        public static int menu_5=2131230935;
        public static int nobtn=2131230944;
        public static int notextbtm=2131230947;
        public static int pager=2131230957;
        public static int scrollView2=2131230978;
        public static int share=2131230992;
        public static int textView=2131231029;
        public static int textView_about=2131231030;
        public static int textView_about_sub=2131231031;
        public static int texttop=2131231037;
        public static int toolbar=2131231042;
        public static int up=2131231054;
        public static int webView=2131231059;
        public static int yesbtn=2131231063;
        public static int yestextbtm=2131231064;
        private id() {}
    }
    public static final class layout {
        public static int activity_about_app=2131427356;
        public static int activity_listview=2131427357;
        public static int activity_main=2131427358;
        public static int activity_main2=2131427359;
        public static int activity_main_frag=2131427360;
        public static int activity_sample_custom_container_dark_toolbar=2131427361;
        public static int activity_searchhk=2131427362;
        public static int custom_list_about=2131427364;
        public static int detaildoc=2131427379;
        public static int dialoglikelater=2131427380;
        public static int fragment_main_frag2=2131427381;
        public static int list_header=2131427382;
        private layout() {}
    }
    public static final class menu {
        public static int main=2131492864;
        public static int mainsearchhk=2131492865;
        public static int share_action_provider=2131492866;
        public static int share_action_provider2=2131492867;
        private menu() {}
    }
    public static final class mipmap {
        public static int ic_launcher=2131558400;
        public static int ic_launcher_foreground=2131558401;
        public static int ic_launcher_round=2131558402;
        private mipmap() {}
    }
    public static final class string {
        public static int app_name=2131623963;
        public static int drawer_item_action_bar_drawer=2131623974;
        public static int drawer_item_action_bar_drawer_desc=2131623975;
        public static int drawer_item_advanced_drawer=2131623976;
        public static int drawer_item_advanced_drawer_desc=2131623977;
        public static int drawer_item_collapsing_toolbar_drawer=2131623978;
        public static int drawer_item_collapsing_toolbar_drawer_desc=2131623979;
        public static int drawer_item_compact_header=2131623980;
        public static int drawer_item_compact_header_desc=2131623981;
        public static int drawer_item_contact=2131623982;
        public static int drawer_item_crossfade_drawer_layout_drawer=2131623983;
        public static int drawer_item_crossfade_drawer_layout_drawer_desc=2131623984;
        public static int drawer_item_custom=2131623985;
        public static int drawer_item_custom_container_drawer=2131623986;
        public static int drawer_item_custom_container_drawer_desc=2131623987;
        public static int drawer_item_embedded_drawer=2131623988;
        public static int drawer_item_embedded_drawer_desc=2131623989;
        public static int drawer_item_fragment_drawer=2131623990;
        public static int drawer_item_fragment_drawer_desc=2131623991;
        public static int drawer_item_free_play=2131623992;
        public static int drawer_item_fullscreen_drawer=2131623993;
        public static int drawer_item_fullscreen_drawer_desc=2131623994;
        public static int drawer_item_help=2131623995;
        public static int drawer_item_home=2131623996;
        public static int drawer_item_menu_drawer=2131623997;
        public static int drawer_item_menu_drawer_desc=2131623998;
        public static int drawer_item_menu_drawer_item=2131623999;
        public static int drawer_item_menu_drawer_item_desc=2131624000;
        public static int drawer_item_mini_drawer=2131624001;
        public static int drawer_item_mini_drawer_desc=2131624002;
        public static int drawer_item_multi_drawer=2131624003;
        public static int drawer_item_multi_drawer_desc=2131624004;
        public static int drawer_item_non_translucent_status_drawer=2131624005;
        public static int drawer_item_non_translucent_status_drawer_desc=2131624006;
        public static int drawer_item_open_source=2131624007;
        public static int drawer_item_persistent_compact_header=2131624008;
        public static int drawer_item_persistent_compact_header_desc=2131624009;
        public static int drawer_item_section_header=2131624010;
        public static int drawer_item_settings=2131624011;
        public static int lorem_ipsum=2131624081;
        private string() {}
    }
    public static final class style {
        public static int AppTheme=2131689478;
        public static int AppThemenoaction=2131689479;
        private style() {}
    }
}
