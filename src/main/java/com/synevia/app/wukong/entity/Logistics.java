/*
 * A fixed catalogue of carrier entries, each pairing a display name with a short code string.
 * Logistics is a plain mutable holder with two String fields, and the static list() builds and
 * returns every known pair in a new ArrayList on each call. Nothing is cached or shared between
 * calls, so callers may sort, filter or change the returned list and its entries without affecting
 * later calls. No lookup by code or name is provided, so callers scan the list themselves.
 */
package com.synevia.app.wukong.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so that entries and lists of them can be written with standard Java serialization.
 * Its only state is the two String fields, which Java serialization can write. There is no
 * no-argument constructor, so every instance comes from the two-argument constructor.
 */
public class Logistics implements Serializable{
    /**
     * Display text for the carrier. In list() it is mostly Chinese, with some English, and it may
     * hold spaces, brackets or digits. It is shown to people, not parsed by this class.
     */
    private String name;
    /**
     * Short identifier paired with the name. Nothing here compares codes, so their case and exact
     * spelling matter only to callers that match on them. Most literals in list() are uppercase,
     * some contain underscores or digits, and a group near the end share a common prefix.
     */
    private String code;

    /**
     * Stores both arguments as given, with no trimming, case change or null check. A null name or
     * code is kept and only fails later in code that dereferences it. The argument order is name
     * first, then code, and every call in list() follows that order. Swapping them would quietly
     * put the code where the display text is expected.
     */
    public Logistics(String name,String code){
        this.name = name;
        this.code = code;
    }

    /**
     * Returns the stored display text as is, including null if null was passed to the constructor
     * or to setName.
     */
    public String getName() {
        return name;
    }

    /**
     * Replaces the display text on this instance only. Each list() call builds fresh objects, so a
     * change made here never shows up in the result of a later list() call.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored code exactly as given. Callers matching on it with String.equals are
     * case-sensitive, so a lookup must use the same case as the literal in list().
     */
    public String getCode() {
        return code;
    }

    /**
     * Replaces the code on this instance only. As with setName, later list() calls still return
     * the original literals, because every entry is built anew.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Builds a new list on every call by adding 371 entries in source order. Because ArrayList
     * keeps insertion order, get(0) is the first entry added here and get(370) is the last, and
     * size() is 371. No sorting is applied, so any order a caller needs must be imposed after the
     * call. Each call allocates 371 new objects, so a caller that looks up codes often can build
     * the list once and keep it, or copy it into a map.
     */
    public static List<Logistics> list(){
        // Uses a default-capacity ArrayList. It grows as entries are added, which only affects the
        // cost of building the list, not its contents or order.
        List<Logistics> list = new ArrayList<>();
        // The first entry added, so it sits at index 0 of the returned list. From here the
        // domestic entries run roughly in alphabetical order of their codes, but that order is
        // never checked or relied on.
        list.add(new Logistics("安捷快递","AJ"));
        list.add(new Logistics("安能物流","ANE"));
        list.add(new Logistics("安信达快递","AXD"));
        list.add(new Logistics("北青小红帽","BQXHM"));
        list.add(new Logistics("百福东方","BFDF"));
        list.add(new Logistics("百世快运","BTWL"));
        list.add(new Logistics("CCES快递","CCES"));
        list.add(new Logistics("城市100","CITY100"));
        list.add(new Logistics("COE东方快递","COE"));
        list.add(new Logistics("长沙创一","CSCY"));
        list.add(new Logistics("成都善途速运","CDSTKY"));
        list.add(new Logistics("德邦","DBL"));
        list.add(new Logistics("D速物流","DSWL"));
        list.add(new Logistics("大田物流","DTWL"));
        list.add(new Logistics("EMS","EMS"));
        list.add(new Logistics("快捷速递","FAST"));
        // These two entries share a code prefix and differ only by a suffix. A caller matching
        // codes with startsWith instead of equals would hit both, so exact comparison is needed to
        // tell them apart.
        list.add(new Logistics("FEDEX联邦(国内件）","FEDEX"));
        list.add(new Logistics("FEDEX联邦(国际件）","FEDEX_GJ"));
        list.add(new Logistics("飞康达","FKD"));
        list.add(new Logistics("广东邮政","GDEMS"));
        list.add(new Logistics("共速达","GSD"));
        list.add(new Logistics("国通快递","GTO"));
        list.add(new Logistics("高铁速递","GTSD"));
        list.add(new Logistics("汇丰物流","HFWL"));
        list.add(new Logistics("天天快递","HHTT"));
        list.add(new Logistics("恒路物流","HLWL"));
        list.add(new Logistics("天地华宇","HOAU"));
        // This code is lowercase and mixes letters and digits, unlike most of its neighbours. An
        // uppercase match such as equals("HQ568") returns false, while equalsIgnoreCase finds it.
        list.add(new Logistics("华强物流","hq568"));
        list.add(new Logistics("百世快递","HTKY"));
        list.add(new Logistics("华夏龙物流","HXLWL"));
        list.add(new Logistics("好来运快递","HYLSD"));
        list.add(new Logistics("京广速递","JGSD"));
        list.add(new Logistics("九曳供应链","JIUYE"));
        list.add(new Logistics("佳吉快运","JJKY"));
        list.add(new Logistics("嘉里物流","JLDT"));
        list.add(new Logistics("捷特快递","JTKD"));
        list.add(new Logistics("急先达","JXD"));
        list.add(new Logistics("晋越快递","JYKD"));
        list.add(new Logistics("加运美","JYM"));
        list.add(new Logistics("佳怡物流","JYWL"));
        list.add(new Logistics("跨越物流","KYWL"));
        list.add(new Logistics("龙邦快递","LB"));
        list.add(new Logistics("联昊通速递","LHT"));
        list.add(new Logistics("民航快递","MHKD"));
        list.add(new Logistics("明亮物流","MLWL"));
        list.add(new Logistics("能达速递","NEDA"));
        list.add(new Logistics("平安达腾飞快递","PADTF"));
        list.add(new Logistics("全晨快递","QCKD"));
        list.add(new Logistics("全峰快递","QFKD"));
        list.add(new Logistics("全日通快递","QRT"));
        list.add(new Logistics("如风达","RFD"));
        list.add(new Logistics("赛澳递","SAD"));
        list.add(new Logistics("圣安物流","SAWL"));
        list.add(new Logistics("盛邦物流","SBWL"));
        list.add(new Logistics("上大物流","SDWL"));
        list.add(new Logistics("顺丰快递","SF"));
        list.add(new Logistics("盛丰物流","SFWL"));
        list.add(new Logistics("盛辉物流","SHWL"));
        list.add(new Logistics("速通物流","ST"));
        list.add(new Logistics("申通快递","STO"));
        list.add(new Logistics("速腾快递","STWL"));
        list.add(new Logistics("速尔快递","SURE"));
        list.add(new Logistics("唐山申通","TSSTO"));
        list.add(new Logistics("全一快递","UAPEX"));
        list.add(new Logistics("优速快递","UC"));
        list.add(new Logistics("万家物流","WJWL"));
        list.add(new Logistics("万象物流","WXWL"));
        list.add(new Logistics("新邦物流","XBWL"));
        list.add(new Logistics("信丰快递","XFEX"));
        list.add(new Logistics("希优特","XYT"));
        list.add(new Logistics("新杰物流","XJ"));
        list.add(new Logistics("源安达快递","YADEX"));
        list.add(new Logistics("远成物流","YCWL"));
        list.add(new Logistics("韵达快递","YD"));
        list.add(new Logistics("义达国际物流","YDH"));
        list.add(new Logistics("越丰物流","YFEX"));
        list.add(new Logistics("原飞航物流","YFHEX"));
        list.add(new Logistics("亚风快递","YFSD"));
        list.add(new Logistics("运通快递","YTKD"));
        list.add(new Logistics("圆通速递","YTO"));
        list.add(new Logistics("亿翔快递","YXKD"));
        list.add(new Logistics("邮政平邮/小包","YZPY"));
        list.add(new Logistics("增益快递","ZENY"));
        list.add(new Logistics("汇强快递","ZHQKD"));
        list.add(new Logistics("宅急送","ZJS"));
        list.add(new Logistics("众通快递","ZTE"));
        list.add(new Logistics("中铁快运","ZTKY"));
        list.add(new Logistics("中通速递","ZTO"));
        list.add(new Logistics("中铁物流","ZTWL"));
        list.add(new Logistics("中邮物流","ZYWL"));
        // From here the entries leave the alphabetical run above and are appended in no code
        // order. A caller that binary-searches on code must therefore sort the list first, or it
        // will miss entries.
        list.add(new Logistics("亚马逊物流","AMAZON"));
        list.add(new Logistics("速必达物流","SUBIDA"));
        list.add(new Logistics("瑞丰速递","RFEX"));
        list.add(new Logistics("快客快递","QUICK"));
        list.add(new Logistics("城际快递","CJKD"));
        list.add(new Logistics("CNPEX中邮快递","CNPEX"));
        list.add(new Logistics("鸿桥供应链","HOTSCM"));
        list.add(new Logistics("海派通物流公司","HPTEX"));
        list.add(new Logistics("澳邮专线","AYCA"));
        list.add(new Logistics("泛捷快递","PANEX"));
        list.add(new Logistics("AAE全球专递","AAE"));
        list.add(new Logistics("ACS雅仕快递","ACS"));
        // A name given wholly in English. Name text is free-form, so callers must not assume a
        // particular script or length.
        list.add(new Logistics("ADP Express Tracking","ADP"));
        list.add(new Logistics("安圭拉邮政","ANGUILAYOU"));
        list.add(new Logistics("澳门邮政","AOMENYZ"));
        list.add(new Logistics("APAC","APAC"));
        list.add(new Logistics("Aramex","ARAMEX"));
        list.add(new Logistics("奥地利邮政","AT"));
        list.add(new Logistics("Australia Post Tracking","AUSTRALIA"));
        list.add(new Logistics("比利时邮政","BEL"));
        list.add(new Logistics("BHT快递","BHT"));
        list.add(new Logistics("秘鲁邮政","BILUYOUZHE"));
        list.add(new Logistics("巴西邮政","BR"));
        list.add(new Logistics("不丹邮政","BUDANYOUZH"));
        list.add(new Logistics("加拿大邮政","CA"));
        list.add(new Logistics("递四方速递","D4PX"));
        list.add(new Logistics("DHL","DHL"));
        list.add(new Logistics("DHL(英文版)","DHL_EN"));
        list.add(new Logistics("DHL全球","DHL_GLB"));
        list.add(new Logistics("DHL Global Mail","DHLGM"));
        list.add(new Logistics("丹麦邮政","DK"));
        list.add(new Logistics("DPD","DPD"));
        list.add(new Logistics("DPEX","DPEX"));
        list.add(new Logistics("EMS国际","EMSGJ"));
        list.add(new Logistics("EShipper","ESHIPPER"));
        list.add(new Logistics("国际e邮宝","GJEYB"));
        list.add(new Logistics("国际邮政包裹","GJYZ"));
        list.add(new Logistics("GLS","GLS"));
        // This long run of codes all begins with the same leading letter and is in rough
        // alphabetical order among themselves. The order is only a property of the literals;
        // nothing in the class groups, filters or sorts by prefix.
        list.add(new Logistics("安的列斯群岛邮政","IADLSQDYZ"));
        list.add(new Logistics("澳大利亚邮政","IADLYYZ"));
        list.add(new Logistics("阿尔巴尼亚邮政","IAEBNYYZ"));
        list.add(new Logistics("阿尔及利亚邮政","IAEJLYYZ"));
        list.add(new Logistics("阿富汗邮政","IAFHYZ"));
        list.add(new Logistics("安哥拉邮政","IAGLYZ"));
        list.add(new Logistics("阿根廷邮政","IAGTYZ"));
        list.add(new Logistics("埃及邮政","IAJYZ"));
        list.add(new Logistics("阿鲁巴邮政","IALBYZ"));
        list.add(new Logistics("奥兰群岛邮政","IALQDYZ"));
        list.add(new Logistics("阿联酋邮政","IALYYZ"));
        list.add(new Logistics("阿曼邮政","IAMYZ"));
        list.add(new Logistics("阿塞拜疆邮政","IASBJYZ"));
        list.add(new Logistics("埃塞俄比亚邮政","IASEBYYZ"));
        list.add(new Logistics("爱沙尼亚邮政","IASNYYZ"));
        list.add(new Logistics("阿森松岛邮政","IASSDYZ"));
        list.add(new Logistics("博茨瓦纳邮政","IBCWNYZ"));
        list.add(new Logistics("波多黎各邮政","IBDLGYZ"));
        list.add(new Logistics("冰岛邮政","IBDYZ"));
        list.add(new Logistics("白俄罗斯邮政","IBELSYZ"));
        list.add(new Logistics("波黑邮政","IBHYZ"));
        list.add(new Logistics("保加利亚邮政","IBJLYYZ"));
        list.add(new Logistics("巴基斯坦邮政","IBJSTYZ"));
        list.add(new Logistics("黎巴嫩邮政","IBLNYZ"));
        list.add(new Logistics("便利速递","IBLSD"));
        list.add(new Logistics("玻利维亚邮政","IBLWYYZ"));
        list.add(new Logistics("巴林邮政","IBLYZ"));
        list.add(new Logistics("百慕达邮政","IBMDYZ"));
        list.add(new Logistics("波兰邮政","IBOLYZ"));
        list.add(new Logistics("宝通达","IBTD"));
        list.add(new Logistics("贝邮宝","IBYB"));
        list.add(new Logistics("出口易","ICKY"));
        list.add(new Logistics("达方物流","IDFWL"));
        list.add(new Logistics("德国邮政","IDGYZ"));
        list.add(new Logistics("爱尔兰邮政","IE"));
        list.add(new Logistics("厄瓜多尔邮政","IEGDEYZ"));
        list.add(new Logistics("俄罗斯邮政","IELSYZ"));
        list.add(new Logistics("厄立特里亚邮政","IELTLYYZ"));
        list.add(new Logistics("飞特物流","IFTWL"));
        list.add(new Logistics("瓜德罗普岛EMS","IGDLPDEMS"));
        list.add(new Logistics("瓜德罗普岛邮政","IGDLPDYZ"));
        list.add(new Logistics("俄速递","IGJESD"));
        list.add(new Logistics("哥伦比亚邮政","IGLBYYZ"));
        list.add(new Logistics("格陵兰邮政","IGLLYZ"));
        list.add(new Logistics("哥斯达黎加邮政","IGSDLJYZ"));
        list.add(new Logistics("韩国邮政","IHGYZ"));
        list.add(new Logistics("华翰物流","IHHWL"));
        list.add(new Logistics("互联易","IHLY"));
        list.add(new Logistics("哈萨克斯坦邮政","IHSKSTYZ"));
        list.add(new Logistics("黑山邮政","IHSYZ"));
        list.add(new Logistics("津巴布韦邮政","IJBBWYZ"));
        list.add(new Logistics("吉尔吉斯斯坦邮政","IJEJSSTYZ"));
        list.add(new Logistics("捷克邮政","IJKYZ"));
        list.add(new Logistics("加纳邮政","IJNYZ"));
        list.add(new Logistics("柬埔寨邮政","IJPZYZ"));
        list.add(new Logistics("克罗地亚邮政","IKNDYYZ"));
        list.add(new Logistics("肯尼亚邮政","IKNYYZ"));
        list.add(new Logistics("科特迪瓦EMS","IKTDWEMS"));
        list.add(new Logistics("科特迪瓦邮政","IKTDWYZ"));
        list.add(new Logistics("卡塔尔邮政","IKTEYZ"));
        list.add(new Logistics("利比亚邮政","ILBYYZ"));
        list.add(new Logistics("林克快递","ILKKD"));
        list.add(new Logistics("罗马尼亚邮政","ILMNYYZ"));
        list.add(new Logistics("卢森堡邮政","ILSBYZ"));
        list.add(new Logistics("拉脱维亚邮政","ILTWYYZ"));
        list.add(new Logistics("立陶宛邮政","ILTWYZ"));
        list.add(new Logistics("列支敦士登邮政","ILZDSDYZ"));
        list.add(new Logistics("马尔代夫邮政","IMEDFYZ"));
        list.add(new Logistics("摩尔多瓦邮政","IMEDWYZ"));
        list.add(new Logistics("马耳他邮政","IMETYZ"));
        list.add(new Logistics("孟加拉国EMS","IMJLGEMS"));
        list.add(new Logistics("摩洛哥邮政","IMLGYZ"));
        list.add(new Logistics("毛里求斯邮政","IMLQSYZ"));
        list.add(new Logistics("马来西亚EMS","IMLXYEMS"));
        list.add(new Logistics("马来西亚邮政","IMLXYYZ"));
        list.add(new Logistics("马其顿邮政","IMQDYZ"));
        list.add(new Logistics("马提尼克EMS","IMTNKEMS"));
        list.add(new Logistics("马提尼克邮政","IMTNKYZ"));
        list.add(new Logistics("墨西哥邮政","IMXGYZ"));
        list.add(new Logistics("南非邮政","INFYZ"));
        list.add(new Logistics("尼日利亚邮政","INRLYYZ"));
        list.add(new Logistics("挪威邮政","INWYZ"));
        list.add(new Logistics("葡萄牙邮政","IPTYYZ"));
        list.add(new Logistics("全球快递","IQQKD"));
        list.add(new Logistics("全通物流","IQTWL"));
        list.add(new Logistics("苏丹邮政","ISDYZ"));
        list.add(new Logistics("萨尔瓦多邮政","ISEWDYZ"));
        list.add(new Logistics("塞尔维亚邮政","ISEWYYZ"));
        list.add(new Logistics("斯洛伐克邮政","ISLFKYZ"));
        list.add(new Logistics("斯洛文尼亚邮政","ISLWNYYZ"));
        list.add(new Logistics("塞内加尔邮政","ISNJEYZ"));
        list.add(new Logistics("塞浦路斯邮政","ISPLSYZ"));
        list.add(new Logistics("沙特阿拉伯邮政","ISTALBYZ"));
        list.add(new Logistics("土耳其邮政","ITEQYZ"));
        list.add(new Logistics("泰国邮政","ITGYZ"));
        // The longest codes in the list are ten characters, this one among them. A caller storing
        // codes in a fixed-width field must allow for at least that length.
        list.add(new Logistics("特立尼达和多巴哥EMS","ITLNDHDBGE"));
        list.add(new Logistics("突尼斯邮政","ITNSYZ"));
        list.add(new Logistics("坦桑尼亚邮政","ITSNYYZ"));
        list.add(new Logistics("危地马拉邮政","IWDMLYZ"));
        list.add(new Logistics("乌干达邮政","IWGDYZ"));
        list.add(new Logistics("乌克兰EMS","IWKLEMS"));
        list.add(new Logistics("乌克兰邮政","IWKLYZ"));
        list.add(new Logistics("乌拉圭邮政","IWLGYZ"));
        list.add(new Logistics("文莱邮政","IWLYZ"));
        list.add(new Logistics("乌兹别克斯坦EMS","IWZBKSTEMS"));
        list.add(new Logistics("乌兹别克斯坦邮政","IWZBKSTYZ"));
        list.add(new Logistics("西班牙邮政","IXBYYZ"));
        list.add(new Logistics("小飞龙物流","IXFLWL"));
        list.add(new Logistics("新喀里多尼亚邮政","IXGLDNYYZ"));
        list.add(new Logistics("新加坡EMS","IXJPEMS"));
        list.add(new Logistics("新加坡邮政","IXJPYZ"));
        list.add(new Logistics("叙利亚邮政","IXLYYZ"));
        list.add(new Logistics("希腊邮政","IXLYZ"));
        list.add(new Logistics("夏浦世纪","IXPSJ"));
        list.add(new Logistics("夏浦物流","IXPWL"));
        list.add(new Logistics("新西兰邮政","IXXLYZ"));
        list.add(new Logistics("匈牙利邮政","IXYLYZ"));
        list.add(new Logistics("意大利邮政","IYDLYZ"));
        list.add(new Logistics("印度尼西亚邮政","IYDNXYYZ"));
        list.add(new Logistics("印度邮政","IYDYZ"));
        list.add(new Logistics("英国邮政","IYGYZ"));
        list.add(new Logistics("伊朗邮政","IYLYZ"));
        list.add(new Logistics("亚美尼亚邮政","IYMNYYZ"));
        list.add(new Logistics("也门邮政","IYMYZ"));
        list.add(new Logistics("越南邮政","IYNYZ"));
        list.add(new Logistics("以色列邮政","IYSLYZ"));
        list.add(new Logistics("易通关","IYTG"));
        list.add(new Logistics("燕文物流","IYWWL"));
        list.add(new Logistics("直布罗陀邮政","IZBLTYZ"));
        list.add(new Logistics("智利邮政","IZLYZ"));
        // After the prefixed run the entries return to short codes. Their place in the list
        // follows the order of these add calls only.
        list.add(new Logistics("日本邮政","JP"));
        list.add(new Logistics("荷兰邮政","NL"));
        list.add(new Logistics("ONTRAC","ONTRAC"));
        list.add(new Logistics("全球邮政","QQYZ"));
        list.add(new Logistics("瑞典邮政","RDSE"));
        list.add(new Logistics("瑞士邮政","SWCH"));
        list.add(new Logistics("台湾邮政","TAIWANYZ"));
        list.add(new Logistics("TNT快递","TNT"));
        list.add(new Logistics("UPS","UPS"));
        list.add(new Logistics("USPS美国邮政","USPS"));
        list.add(new Logistics("日本大和运输(Yamato)","YAMA"));
        list.add(new Logistics("YODEL","YODEL"));
        list.add(new Logistics("约旦邮政","YUEDANYOUZ"));
        // From here every code uses the same prefix with an underscore. Callers that split or
        // filter codes on the underscore would see it only in these entries.
        list.add(new Logistics("爱购转运","ZY_AG"));
        list.add(new Logistics("爱欧洲","ZY_AOZ"));
        list.add(new Logistics("澳世速递","ZY_AUSE"));
        list.add(new Logistics("AXO","ZY_AXO"));
        list.add(new Logistics("澳转运","ZY_AZY"));
        list.add(new Logistics("八达网","ZY_BDA"));
        list.add(new Logistics("蜜蜂速递","ZY_BEE"));
        list.add(new Logistics("贝海速递","ZY_BH"));
        list.add(new Logistics("百利快递","ZY_BL"));
        list.add(new Logistics("斑马物流","ZY_BM"));
        list.add(new Logistics("败欧洲","ZY_BOZ"));
        list.add(new Logistics("百通物流","ZY_BT"));
        list.add(new Logistics("贝易购","ZY_BYECO"));
        list.add(new Logistics("策马转运","ZY_CM"));
        list.add(new Logistics("赤兔马转运","ZY_CTM"));
        list.add(new Logistics("CUL中美速递","ZY_CUL"));
        list.add(new Logistics("德国海淘之家","ZY_DGHT"));
        list.add(new Logistics("德运网","ZY_DYW"));
        list.add(new Logistics("EFS POST","ZY_EFS"));
        list.add(new Logistics("宜送转运","ZY_ESONG"));
        list.add(new Logistics("ETD","ZY_ETD"));
        list.add(new Logistics("飞碟快递","ZY_FD"));
        list.add(new Logistics("飞鸽快递","ZY_FG"));
        list.add(new Logistics("风雷速递","ZY_FLSD"));
        list.add(new Logistics("风行快递","ZY_FX"));
        list.add(new Logistics("风行速递","ZY_FXSD"));
        list.add(new Logistics("飞洋快递","ZY_FY"));
        list.add(new Logistics("皓晨快递","ZY_HC"));
        list.add(new Logistics("皓晨优递","ZY_HCYD"));
        list.add(new Logistics("海带宝","ZY_HDB"));
        list.add(new Logistics("汇丰美中速递","ZY_HFMZ"));
        list.add(new Logistics("豪杰速递","ZY_HJSD"));
        list.add(new Logistics("360hitao转运","ZY_HTAO"));
        list.add(new Logistics("海淘村","ZY_HTCUN"));
        list.add(new Logistics("365海淘客","ZY_HTKE"));
        list.add(new Logistics("华通快运","ZY_HTONG"));
        list.add(new Logistics("海星桥快递","ZY_HXKD"));
        list.add(new Logistics("华兴速运","ZY_HXSY"));
        list.add(new Logistics("海悦速递","ZY_HYSD"));
        // The name here is Latin-script text that is not a translation of the code. Display text
        // and code are independent strings, so neither can be derived from the other.
        list.add(new Logistics("LogisticsY","ZY_IHERB"));
        list.add(new Logistics("君安快递","ZY_JA"));
        list.add(new Logistics("时代转运","ZY_JD"));
        list.add(new Logistics("骏达快递","ZY_JDKD"));
        list.add(new Logistics("骏达转运","ZY_JDZY"));
        list.add(new Logistics("久禾快递","ZY_JH"));
        list.add(new Logistics("金海淘","ZY_JHT"));
        list.add(new Logistics("联邦转运FedRoad","ZY_LBZY"));
        list.add(new Logistics("领跑者快递","ZY_LPZ"));
        list.add(new Logistics("龙象快递","ZY_LX"));
        list.add(new Logistics("量子物流","ZY_LZWL"));
        list.add(new Logistics("明邦转运","ZY_MBZY"));
        list.add(new Logistics("美国转运","ZY_MGZY"));
        list.add(new Logistics("美嘉快递","ZY_MJ"));
        list.add(new Logistics("美速通","ZY_MST"));
        list.add(new Logistics("美西转运","ZY_MXZY"));
        // The name begins with digits and a space. Callers that trim, sort or search names should
        // allow for text that does not start with a letter.
        list.add(new Logistics("168 美中快递","ZY_MZ"));
        list.add(new Logistics("欧e捷","ZY_OEJ"));
        list.add(new Logistics("欧洲疯","ZY_OZF"));
        list.add(new Logistics("欧洲GO","ZY_OZGO"));
        list.add(new Logistics("全美通","ZY_QMT"));
        list.add(new Logistics("QQ-EX","ZY_QQEX"));
        list.add(new Logistics("润东国际快线","ZY_RDGJ"));
        list.add(new Logistics("瑞天快递","ZY_RT"));
        list.add(new Logistics("瑞天速递","ZY_RTSD"));
        list.add(new Logistics("SCS国际物流","ZY_SCS"));
        list.add(new Logistics("速达快递","ZY_SDKD"));
        list.add(new Logistics("四方转运","ZY_SFZY"));
        list.add(new Logistics("SOHO苏豪国际","ZY_SOHO"));
        list.add(new Logistics("Sonic-Ex速递","ZY_SONIC"));
        list.add(new Logistics("上腾快递","ZY_ST"));
        list.add(new Logistics("通诚美中快递","ZY_TCM"));
        list.add(new Logistics("天际快递","ZY_TJ"));
        list.add(new Logistics("天马转运","ZY_TM"));
        list.add(new Logistics("滕牛快递","ZY_TN"));
        list.add(new Logistics("TrakPak","ZY_TPAK"));
        list.add(new Logistics("太平洋快递","ZY_TPY"));
        list.add(new Logistics("唐三藏转运","ZY_TSZ"));
        list.add(new Logistics("天天海淘","ZY_TTHT"));
        list.add(new Logistics("TWC转运世界","ZY_TWC"));
        list.add(new Logistics("同心快递","ZY_TX"));
        list.add(new Logistics("天翼快递","ZY_TY"));
        list.add(new Logistics("同舟快递","ZY_TZH"));
        list.add(new Logistics("UCS合众快递","ZY_UCS"));
        list.add(new Logistics("文达国际DCS","ZY_WDCS"));
        list.add(new Logistics("星辰快递","ZY_XC"));
        list.add(new Logistics("迅达快递","ZY_XDKD"));
        list.add(new Logistics("信达速运","ZY_XDSY"));
        list.add(new Logistics("先锋快递","ZY_XF"));
        list.add(new Logistics("新干线快递","ZY_XGX"));
        list.add(new Logistics("西邮寄","ZY_XIYJ"));
        list.add(new Logistics("信捷转运","ZY_XJ"));
        list.add(new Logistics("优购快递","ZY_YGKD"));
        // The brackets in the name are plain characters and have no meaning to this class.
        list.add(new Logistics("友家速递(UCS)","ZY_YJSD"));
        list.add(new Logistics("云畔网","ZY_YPW"));
        list.add(new Logistics("云骑快递","ZY_YQ"));
        list.add(new Logistics("一柒物流","ZY_YQWL"));
        list.add(new Logistics("优晟速递","ZY_YSSD"));
        list.add(new Logistics("易送网","ZY_YSW"));
        list.add(new Logistics("运淘美国","ZY_YTUSA"));
        // The last entry added, so it sits at index 370, the end of the returned list. New entries
        // appended after this line go to the end and leave the indexes of all earlier entries
        // unchanged. An entry inserted above shifts every later index up by one.
        list.add(new Logistics("至诚速递","ZY_ZCSD"));
        // Returns the newly built list itself, which is mutable. A caller may add or remove
        // entries or call setters on them, but those changes stay within that one returned list.
        // Nothing enforces distinct codes. If a caller loads the list into a HashMap keyed by
        // code, a repeated code keeps only the last entry put, so map.size() would come out below
        // 371.
        return list;
    }
}
