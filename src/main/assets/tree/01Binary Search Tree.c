#include <stdio.h>
#include <stdlib.h>

struct node {
    int key;
    struct node *left, *right;
};

struct node *insert(struct node *root, int key) {
    if (root == NULL) {
        root = malloc(sizeof(struct node));
        root->key = key;
        root->left = root->right = NULL;
    } else if (key < root->key) {
        root->left = insert(root->left, key);
    } else {
        root->right = insert(root->right, key);
    }
    return root;
}

int search(struct node *root, int key) {
    while (root != NULL && root->key != key)
        root = key < root->key ? root->left : root->right;
    return root != NULL;
}

int main(void) {
    int keys[] = {50, 30, 70, 20, 40, 60, 80};
    struct node *root = NULL;
    for (int i = 0; i < 7; i++)
        root = insert(root, keys[i]);
    printf("40 found: %d\n", search(root, 40));
    printf("65 found: %d\n", search(root, 65));
    return 0;
}
