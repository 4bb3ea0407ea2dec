// Stand-in for IM UIKit corekit's UserField: the user-card fields CommonRepo.updateUserInfo sets.
package com.netease.yunxin.kit.corekit.im.model;

public enum UserField {
    Name, Avatar
}
