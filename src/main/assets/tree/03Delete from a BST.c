#include <stdio.h>
#include <stdlib.h>

struct node {
    int key;
    struct node *left, *right;
};

struct node *insert(struct node *root, int key) {
    if (root == NULL) {
        root = calloc(1, sizeof(struct node));
        root->key = key;
    } else if (key < root->key) root->left = insert(root->left, key);
    else root->right = insert(root->right, key);
    return root;
}

struct node *delete(struct node *root, int key) {
    if (root == NULL) return NULL;
    if (key < root->key) root->left = delete(root->left, key);
    else if (key > root->key) root->right = delete(root->right, key);
    else if (root->left == NULL || root->right == NULL) {
        struct node *child = root->left ? root->left : root->right;
        free(root);
        return child;
    } else {
        struct node *s = root->right;
        while (s->left != NULL) s = s->left;
        root->key = s->key;
        root->right = delete(root->right, s->key);
    }
    return root;
}

void inorder(struct node *n) {
    if (n == NULL) return;
    inorder(n->left);
    printf("%d ", n->key);
    inorder(n->right);
}

int main(void) {
    int keys[] = {50, 30, 70, 20, 40, 60, 80};
    struct node *root = NULL;
    for (int i = 0; i < 7; i++) root = insert(root, keys[i]);
    root = delete(root, 20);
    root = delete(root, 30);
    root = delete(root, 50);
    printf("After deleting 20, 30, 50: ");
    inorder(root);
    printf("\n");
    return 0;
}
