/*
 * Maps users between the data-layer User, which has public fields, and UserModel, which has
 * getters and setters. The same seven values are copied in each direction: id, name, avatar,
 * description, auth type, age and skin type. Both single-object methods map null to null.
 */
package com.netease.meixue.mapper;

import com.netease.meixue.data.model.User;
import com.netease.meixue.model.UserModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

public class UserMapper {

    @Inject
    public UserMapper() {
    }

    public UserModel userToModel(User user) {
        UserModel model;
        if (user == null) {
            model = null;
        } else {
            model = new UserModel(user.id);
            model.setAvatarUrl(user.avatarUrl);
            model.setName(user.name);
            model.setDescription(user.authDescription);
            model.setAuthType(user.authType);
            model.setAge(user.age);
            model.setSkinType(user.skinType);
        }
        return model;
    }

    public User modelToUser(UserModel userModel) {
        User user;
        if (userModel == null) {
            user = null;
        } else {
            user = new User();
            user.id = userModel.getId();
            user.name = userModel.getName();
            user.avatarUrl = userModel.getAvatarUrl();
            user.authDescription = userModel.getDescription();
            user.authType = userModel.getAuthType();
            user.age = userModel.getAge();
            user.skinType = userModel.getSkinType();
        }
        return user;
    }

    public Collection<UserModel> usersToModels(Collection<User> users) {
        Collection<UserModel> models;
        // A null or empty input returns Collections.emptyList(), which rejects additions, while a
        // non-empty input returns a new ArrayList, so callers must not modify the result in the
        // first case.
        if (users == null || users.isEmpty()) {
            models = Collections.emptyList();
        } else {
            models = new ArrayList<>();
            for (User user : users) {
                // A null element becomes a null entry instead of being skipped, so for non-null
                // input the output always has the same size as the input.
                models.add(userToModel(user));
            }
        }

        return models;
    }
}
