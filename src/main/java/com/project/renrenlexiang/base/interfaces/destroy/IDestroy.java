package com.project.renrenlexiang.base.interfaces.destroy;

/**
 * 标记持有静态资源、需要在退出时释放的类；释放方法由实现类自己以静态 onDestroy() 提供。
 */
public interface IDestroy {
}
