package com.project.renrenlexiang.base.entity.update;

/**
 * 下载安装包的信息（VideoUtils 只持有引用，尚未读任何字段）
 */
public class DownloadApkInfo {
}
